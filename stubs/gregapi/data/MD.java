/*
 * Stand-in for GregTech 6's MD: the other mods it knows.
 */
package gregapi.data;

import gregapi.code.ModData;

public class MD {
    public static final ModData AE = new ModData("appliedenergistics2");
}

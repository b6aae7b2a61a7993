/*
 * Stand-in for GregTech 6's ANY: materials that stand for a group.
 */
package gregapi.data;

import gregapi.oredict.OreDictMaterial;

public class ANY {
    public static final OreDictMaterial Diamond = OreDictMaterial.createMaterial(9, "Diamond", "Diamond", 200, 255, 255, 3);
}

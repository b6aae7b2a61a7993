/*
 * Stand-in for GregTech 6's OP: the prefixes the mod's recipes name, and the ore prefixes.
 */
package gregapi.data;

import gregapi.oredict.OreDictPrefix;

public class OP {
    public static final OreDictPrefix gem = new OreDictPrefix("gem"), casingMachine = new OreDictPrefix("casingMachine"), gearGt = new OreDictPrefix("gearGt"),
        gearGtSmall = new OreDictPrefix("gearGtSmall"), toolHeadDrill = new OreDictPrefix("toolHeadDrill"), casingSmall = new OreDictPrefix("casingSmall"),
        screw = new OreDictPrefix("screw"), ore = new OreDictPrefix("ore"), oreBedrock = new OreDictPrefix("oreBedrock");
}

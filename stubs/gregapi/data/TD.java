/*
 * Stand-in for GregTech 6's TD: the energy tags (EU electric, RU rotational).
 */
package gregapi.data;

import gregapi.code.TagData;

public class TD {
    public static class Energy {
        public static final TagData EU = TagData.createTagData("ENERGY.ELECTRIC", "EU");
        public static final TagData RU = TagData.createTagData("ENERGY.ROTATIONAL", "RU");
    }
}

/*
 * Stand-in for GregTech 6's MT: the materials the mod's parts and recipes name, and the ores the
 * example's world holds.
 */
package gregapi.data;

import gregapi.oredict.OreDictMaterial;

public class MT {
    public static final OreDictMaterial
        Al = OreDictMaterial.createMaterial(1, "Aluminium", "Aluminium", 128, 200, 240, 2),
        Cr = OreDictMaterial.createMaterial(2, "Chrome", "Chrome", 255, 230, 230, 3),
        Ti = OreDictMaterial.createMaterial(3, "Titanium", "Titanium", 220, 160, 240, 3),
        StainlessSteel = OreDictMaterial.createMaterial(4, "StainlessSteel", "Stainless Steel", 200, 200, 220, 3),
        TungstenSteel = OreDictMaterial.createMaterial(5, "TungstenSteel", "Tungstensteel", 100, 100, 160, 4),
        Cu = OreDictMaterial.createMaterial(6, "Copper", "Copper", 255, 100, 0, 1),
        Sn = OreDictMaterial.createMaterial(7, "Tin", "Tin", 220, 220, 220, 1),
        Au = OreDictMaterial.createMaterial(8, "Gold", "Gold", 255, 230, 80, 2);
}

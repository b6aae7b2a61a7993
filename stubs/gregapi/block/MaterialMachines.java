/*
 * Stand-in for GregTech 6's MaterialMachines: the block material of machines.
 */
package gregapi.block;

import net.minecraft.block.material.Material;

public class MaterialMachines extends Material {
    public static final MaterialMachines instance = new MaterialMachines();
}

/*
 * Stand-in for Minecraft 1.7.10's Material: only the identity of a block's material.
 */
package net.minecraft.block.material;

public class Material {
    /** Material.air */
    public static final Material field_151579_a = new Material();
    /** Material.rock */
    public static final Material field_151576_e = new Material();
    /** Material.water */
    public static final Material field_151586_h = new Material();
}

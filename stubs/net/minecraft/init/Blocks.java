/*
 * Stand-in for Minecraft 1.7.10's Blocks: the vanilla blocks the mod and the example use.
 */
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = new Block(Material.field_151579_a).func_149663_c("air");
    public static final Block field_150348_b = new Block(Material.field_151576_e).func_149663_c("stone");
    public static final Block field_150347_e = new Block(Material.field_151576_e).func_149663_c("cobblestone");
    public static final Block field_150357_h = new Block(Material.field_151576_e).func_149663_c("bedrock");
    public static final Block field_150424_aL = new Block(Material.field_151576_e).func_149663_c("netherrack");
    public static final Block field_150377_bs = new Block(Material.field_151576_e).func_149663_c("whiteStone");
    /** Sugar cane: a block with no item of its own (its item is a separate one). */
    public static final Block field_150436_aH = new Block(Material.field_151576_e).func_149663_c("reeds");
}

/*
 * Stand-in for Minecraft 1.7.10's ItemBlock: the item form of a block.
 */
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block aBlock) { field_150939_a = aBlock; }

    @Override
    public String func_77653_i(ItemStack aStack) { return field_150939_a.func_149739_a(); }
}

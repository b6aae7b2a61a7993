/*
 * Stand-in for Minecraft 1.7.10's IBlockAccess: read access to blocks.
 */
package net.minecraft.world;

import net.minecraft.block.Block;

public interface IBlockAccess {
    /** getBlock */
    Block func_147439_a(int aX, int aY, int aZ);
    /** getBlockMetadata */
    int func_72805_g(int aX, int aY, int aZ);
}

/*
 * Stand-in for Minecraft 1.7.10's Chunk: the blocks and metadata of a 16x256x16 column.
 */
package net.minecraft.world.chunk;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class Chunk {
    private final Block[] mBlocks = new Block[16 * 256 * 16];
    private final byte[] mMeta = new byte[16 * 256 * 16];

    private static int index(int aX, int aY, int aZ) { return (aY << 8) | ((aZ & 15) << 4) | (aX & 15); }

    /** getBlock, by block coordinates */
    public Block func_150810_a(int aX, int aY, int aZ) { Block tBlock = mBlocks[index(aX, aY, aZ)]; return tBlock == null ? Blocks.field_150350_a : tBlock; }
    /** getBlockMetadata */
    public int func_76628_c(int aX, int aY, int aZ) { return mMeta[index(aX, aY, aZ)]; }

    public void set(int aX, int aY, int aZ, Block aBlock, int aMeta) { mBlocks[index(aX, aY, aZ)] = aBlock; mMeta[index(aX, aY, aZ)] = (byte) aMeta; }
}

/*
 * Mines ore out of the 3x3 chunk area centred on the controller's chunk, one Y layer at a time
 * from a start height down to y=1, and keeps its place between calls and across saves. The caller
 * must call reset (or load a saved Y) before mineStep yields anything. Each mineStep walks the 256
 * columns of the current chunk in order, removes up to a given number of ore blocks and returns
 * their drops. When a chunk is finished, nextSlice moves on to the next chunk, then to the next
 * layer down.
 */
package me.nordevan;

import gregapi.block.IBlockPlacable;
import gregapi.block.prefixblock.PrefixBlock;
import gregapi.code.ItemStackContainer;
import gregapi.data.CS;
import gregapi.oredict.OreDictPrefix;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderEnd;
import net.minecraft.world.WorldProviderHell;
import net.minecraftforge.oredict.OreDictionary;

public class AreaMineLogic {

    /**
     * Sentinel for "no start height yet": ready() is false while mY holds it, so mineStep does
     * nothing.
     */
    public static final int UNSET = Integer.MIN_VALUE;

    public int mY      = UNSET;
    /**
     * Index 0..8 of the current chunk in the 3x3 grid: column is mChunk % 3, row is mChunk / 3.
     */
    public int mChunk  = 0;
    /**
     * Next position 0..255 inside the current chunk: x offset is mOffset % 16, z offset is mOffset
     * / 16.
     */
    public int mOffset = 0;
    public boolean mDone = false;

    public boolean ready() { return mY != UNSET; }

    public void reset(int aStartY) { mY = aStartY; mChunk = 0; mOffset = 0; mDone = false; }

    public void readFromNBT(NBTTagCompound aNBT) {
        // mY is read only when its key is present, so an untouched tile keeps UNSET and stays not
        // ready until reset is called.
        if (aNBT.func_74764_b("craftiffia.mine.y")) mY = aNBT.func_74762_e("craftiffia.mine.y");
        mChunk  = aNBT.func_74762_e("craftiffia.mine.chunk");
        mOffset = aNBT.func_74762_e("craftiffia.mine.offset");
        mDone   = aNBT.func_74767_n("craftiffia.mine.done");
    }

    public void writeToNBT(NBTTagCompound aNBT) {
        aNBT.func_74768_a("craftiffia.mine.y", mY);
        aNBT.func_74768_a("craftiffia.mine.chunk", mChunk);
        aNBT.func_74768_a("craftiffia.mine.offset", mOffset);
        aNBT.func_74757_a("craftiffia.mine.done", mDone);
    }

    /**
     * Returns the drops of this call, or an empty list when finished or not ready. Positions
     * without ore advance mOffset but do not count toward aOresPerOperation.
     */
    public List<ItemStack> mineStep(World aWorld, int aCtrlX, int aCtrlZ, int aOresPerOperation) {
        List<ItemStack> rDrops = new ArrayList<>();
        if (mDone || !ready()) return rDrops;

        // Grid origin is one chunk west and north of the controller's chunk. Example: aCtrlX=35
        // gives chunk 2, base 1, and mChunk=4 gives tX0=(1+1)<<4=32.
        int tBaseCX = (aCtrlX >> 4) - 1;
        int tBaseCZ = (aCtrlZ >> 4) - 1;
        int tX0 = (tBaseCX + (mChunk % 3)) << 4;
        int tZ0 = (tBaseCZ + (mChunk / 3)) << 4;
        int tMined = 0;
        Block tFiller = fillerBlock(aWorld);

        while (mOffset < 256 && tMined < aOresPerOperation) {
            // Example: mOffset=37 gives x=tX0+5 and z=tZ0+2.
            int x = tX0 + (mOffset % 16), z = tZ0 + (mOffset / 16);
            // Advanced before any skip, so a skipped position is not visited again on this layer.
            mOffset++;
            Block tBlock = aWorld.func_147439_a(x, mY, z);
            if (tBlock == Blocks.field_150350_a || tBlock.isAir(aWorld, x, mY, z)) continue;
            int tMeta = aWorld.func_72805_g(x, mY, z);
            if (!isOre(tBlock, tMeta)) continue;
            // A rock-ore block that loses this roll is passed over for good, because mOffset has
            // already moved past it.
            if (tBlock == CS.BlocksGT.RockOres
                    && aWorld.field_73012_v.nextInt(100) < DrillConfig.active.rockOreLayerSkipChance) continue;

            // Stone result: one base-stone item is returned, the ore is left in place, and the
            // step ends early. Ores already mined in this call keep their drops.
            if (aWorld.field_73012_v.nextInt(100) < DrillConfig.active.miningStoneChance) {
                rDrops.add(baseStone(aWorld, tBlock));
                mOffset--;  // retry this position next operation
                break;
            }

            // Drops are taken with fortune 0, before the block is replaced by the dimension's
            // filler.
            rDrops.addAll(tBlock.getDrops(aWorld, x, mY, z, tMeta, 0));
            aWorld.func_147465_d(x, mY, z, tFiller, 0, 2);
            tMined++;
        }

        // Also reached after a stone result on position 255, because the decrement puts mOffset
        // back below 256.
        if (mOffset >= 256) nextSlice();
        return rDrops;
    }

    private void nextSlice() {
        mOffset = 0;
        // After chunk 8 the grid wraps to chunk 0 one layer lower. The layer that drops mY to 0
        // sets mDone, so y=1 is the last layer mined.
        if (++mChunk > 8) {
            mChunk = 0;
            if (--mY < 1) mDone = true;
        }
    }

    /**
     * The nether and the end get their own filler. Every other provider gets stone.
     */
    static Block fillerBlock(World aWorld) {
        if (aWorld.field_73011_w instanceof WorldProviderHell)  return Blocks.field_150424_aL;  // netherrack
        if (aWorld.field_73011_w instanceof WorldProviderEnd)   return Blocks.field_150377_bs;  // end stone
        return Blocks.field_150348_b;  // stone
    }

    // The stone drop follows the dimension's filler block.
    static ItemStack baseStone(World aWorld, Block aOre) {
        Block tFiller = fillerBlock(aWorld);
        // stone drops as cobblestone, the other fillers as themselves
        return new ItemStack(tFiller == Blocks.field_150348_b ? Blocks.field_150347_e : tFiller);
    }

    private static ItemStack stoneFrom(Block aOre, Map<ItemStackContainer, IBlockPlacable> aMap) {
        for (Map.Entry<ItemStackContainer, IBlockPlacable> tEntry : aMap.entrySet())
            if (tEntry.getValue() == aOre) return tEntry.getKey().toStack();
        return null;
    }

    /**
     * Counts a block as ore when its GregTech prefix name starts with "ore", or when any
     * ore-dictionary name of the block with this metadata does. A block without an item, such as
     * sugar cane, has no ore-dictionary names, and the ore dictionary refuses its item-less stack.
     */
    private boolean isOre(Block aBlock, int aMeta) {
        if (Item.func_150898_a(aBlock) == null) return false;
        if (aBlock instanceof PrefixBlock) {
            OreDictPrefix tPrefix = ((PrefixBlock) aBlock).mPrefix;
            if (tPrefix != null && tPrefix.mNameInternal.startsWith("ore")) return true;
        }
        for (int tID : OreDictionary.getOreIDs(new ItemStack(aBlock, 1, aMeta)))
            if (OreDictionary.getOreName(tID).startsWith("ore")) return true;
        return false;
    }

}

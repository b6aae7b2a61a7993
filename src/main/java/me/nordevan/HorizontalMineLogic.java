/*
 * Runs the horizontal drill's digging. Each mineStep call finds the face centre from the
 * controller position, facing and depth, walks the face from the saved cursor, takes ores and
 * leaves filler behind. Only depth and cursor are persisted, so a reload resumes mid-face;
 * mAdvanced is reset every step and is never saved. The static helpers take the same centre and
 * axis and list the chunks the face touches, plus a widened area around them.
 */
package me.nordevan;

import gregapi.block.prefixblock.PrefixBlock;
import gregapi.data.CS;
import gregapi.oredict.OreDictPrefix;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Sequential per-block mining state for the horizontal drill: a 15x15 face (225 blocks) mined
 * block by block. The offset cursor is saved, so progress resumes where it left off. A full face
 * advances the depth by one block.
 */
public class HorizontalMineLogic {

	/** Width and height of the mined face. */
	public static final int AREA = 15;
	/**
	 * Offsets run from -7 to 7, so the face is centred on the frontier cell and on the
	 * controller's Y.
	 */
	public static final int HALF = AREA / 2;
	/** Frontier distance from the controller at depth 0. */
	public static final int START_DEPTH = 6;
	/** Blocks per face. */
	public static final int CELLS = AREA * AREA;

	/**
	 * Number of completed faces, raised only when mineStep passes the last cell.
	 */
	public int mDepth;
	/** Cursor within the current face, 0..CELLS-1. */
	public int mOffset;
	/** True only after the step that completes a face. */
	public boolean mAdvanced;

	public HorizontalMineLogic() {
		mDepth = 0;
		mOffset = 0;
		mAdvanced = false;
	}

	/**
	 * Absent keys read as 0, so an empty compound restarts at depth 0, first cell.
	 */
	public void readFromNBT(NBTTagCompound aNBT) {
		mDepth = aNBT.func_74762_e("craftiffia.hmine.depth");
		mOffset = aNBT.func_74762_e("craftiffia.hmine.offset");
	}

	public void writeToNBT(NBTTagCompound aNBT) {
		aNBT.func_74768_a("craftiffia.hmine.depth", mDepth);
		aNBT.func_74768_a("craftiffia.hmine.offset", mOffset);
	}

	/** Current distance of the face from the controller. */
	public int frontierDist() {
		return START_DEPTH + mDepth;
	}

	/**
	 * The one or two chunk coords covering the current face. The face spans 15 blocks across the
	 * facing axis, so its ends (center -7 and +7) fall into at most two distinct chunks.
	 */
	static List<ChunkCoordIntPair> frontierChunks(int aCX, int aCZ, boolean aAxisX) {
		List<ChunkCoordIntPair> rChunks = new ArrayList<>(2);
		if (aAxisX) {
			// A right shift by 4 is floor division by 16, which also holds for negatives. Example:
			// centre z 20 gives 13>>4 = 0 and 27>>4 = 1, two chunks; centre z 8 gives 1 and 15,
			// both in chunk 0.
			int cx = aCX >> 4;
			int czLo = (aCZ - HALF) >> 4, czHi = (aCZ + HALF) >> 4;
			rChunks.add(new ChunkCoordIntPair(cx, czLo));
			if (czHi != czLo) rChunks.add(new ChunkCoordIntPair(cx, czHi));
		} else {
			int cz = aCZ >> 4;
			int cxLo = (aCX - HALF) >> 4, cxHi = (aCX + HALF) >> 4;
			rChunks.add(new ChunkCoordIntPair(cxLo, cz));
			if (cxHi != cxLo) rChunks.add(new ChunkCoordIntPair(cxHi, cz));
		}
		return rChunks;
	}

	/**
	 * The frontier chunks widened by aRadius on every side, deduplicated in insertion order.
	 */
	static List<ChunkCoordIntPair> generationChunks(List<ChunkCoordIntPair> aFrontier, int aRadius) {
		// Example: two adjacent frontier chunks with radius 1 give two 3x3 squares that share six
		// chunks, 12 entries in all.
		Set<ChunkCoordIntPair> tChunks = new LinkedHashSet<>();
		for (ChunkCoordIntPair tFrontier : aFrontier)
			for (int x = -aRadius; x <= aRadius; x++) for (int z = -aRadius; z <= aRadius; z++)
				tChunks.add(new ChunkCoordIntPair(tFrontier.field_77276_a + x, tFrontier.field_77275_b + z));
		return new ArrayList<>(tChunks);
	}

	/**
	 * One operation's worth of mining: walk the face until aOresPerOperation ores are taken; each
	 * mined ore is replaced by the filler block. A stone roll yields the host stone instead and ends
	 * the step on that cell. Returns the drops; sets {@link #mAdvanced} when the face completes and
	 * the depth increases.
	 */
	public List<ItemStack> mineStep(World aWorld, int aCtrlX, int aCtrlY, int aCtrlZ, byte aFacing, int aOresPerOperation) {
		List<ItemStack> rDrops = new ArrayList<>();
		mAdvanced = false;
		int tDist = frontierDist();
		int tCX = aCtrlX + CS.OFFX[aFacing] * tDist, tCZ = aCtrlZ + CS.OFFZ[aFacing] * tDist;
		boolean tAxisX = CS.SIDES_AXIS_X[aFacing];
		int tMined = 0;
		Block tFiller = AreaMineLogic.fillerBlock(aWorld);

		while (mOffset < CELLS && tMined < aOresPerOperation) {
			// Row-major: offset 0 is u -7, r -7 (bottom row), 112 is the centre, and 224 is u 7, r
			// 7. u moves on Y; r moves along the horizontal axis the drill does not face.
			int u = mOffset / AREA - HALF, r = mOffset % AREA - HALF;
			// The cursor advances before any check, so air, non-ore, below-1 or nonexistent cells
			// are passed over for good on this face.
			mOffset++;
			int x = tCX + (tAxisX ? 0 : r), y = aCtrlY + u, z = tCZ + (tAxisX ? r : 0);
			if (y < 1 || !aWorld.func_72899_e(x, y, z)) continue;
			Block tBlock = aWorld.func_147439_a(x, y, z);
			if (tBlock == Blocks.field_150350_a || tBlock.isAir(aWorld, x, y, z)) continue;
			int tMeta = aWorld.func_72805_g(x, y, z);
			if (!isOre(tBlock, tMeta)) continue;
			// Rock ores are skipped at a configured chance.
			if (tBlock == CS.BlocksGT.RockOres && aWorld.field_73012_v.nextInt(100) < DrillConfig.active.rockOreLayerSkipChance) continue;
			// A stone roll leaves the ore in place and ends the step even below the quota.
			if (aWorld.field_73012_v.nextInt(100) < DrillConfig.active.horizontalStoneChance) {
				rDrops.add(AreaMineLogic.baseStone(aWorld, tBlock));
				mOffset--; // re-roll this block next step
				break;
			}
			rDrops.addAll(tBlock.getDrops(aWorld, x, y, z, tMeta, 0));
			// Flag 2 sends the change to clients without notifying neighbours.
			aWorld.func_147465_d(x, y, z, tFiller, 0, 2);
			tMined++;
		}

		// Only passing the last cell completes a face; a step cut short by the quota or a stone
		// roll keeps depth and cursor.
		if (mOffset >= CELLS) {
			mOffset = 0;
			mDepth++;
			mAdvanced = true;
		}
		return rDrops;
	}

	private boolean isOre(Block aBlock, int aMeta) {
		// Prefix blocks count when their prefix's internal name starts with ore; otherwise the ore
		// dictionary names for this block and meta decide. A block without an item has none, and the
		// ore dictionary refuses its item-less stack.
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

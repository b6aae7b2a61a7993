/*
 * Runs a horizontal mining multiblock that bores forwards from its controller. Each server tick,
 * onTick2 ejects stored items through the facing side and re-checks the structure. It then keeps
 * chunks force-loaded and spends buffered energy, advancing mProgress. Each time mProgress reaches
 * the configured interval, it drains one lubricant charge, lets HorizontalMineLogic mine a step
 * into the 16 output slots, and places a rod block at the mined depth once the face's centre is
 * passed. checkStructure2 and breakBlock share syncEnergyPorts, which turns the four side walls at
 * ENERGY_DEPTH into energy parts and back. The tick path, the fluid getters and doInject all share
 * mEnergy and mTank.
 */
package me.nordevan;

import gregapi.block.multitileentity.IMultiTileEntity;
import gregapi.block.multitileentity.MultiTileEntityRegistry;
import gregapi.code.TagData;
import gregapi.data.CS;
import gregapi.data.LH;
import gregapi.data.TD;
import gregapi.fluid.FluidTankGT;
import gregapi.tileentity.energy.ITileEntityEnergy;
import gregapi.tileentity.energy.ITileEntityEnergyDataCapacitor;
import gregapi.tileentity.machines.ITileEntityRunningPossible;
import gregapi.tileentity.multiblocks.IMultiBlockEnergy;
import gregapi.tileentity.multiblocks.IMultiBlockFluidHandler;
import gregapi.tileentity.multiblocks.ITileEntityMultiBlockController;
import gregapi.tileentity.multiblocks.MultiTileEntityMultiBlockPart;
import gregapi.tileentity.multiblocks.TileEntityBase10MultiBlockBase;
import gregapi.util.ST;
import gregapi.util.UT;
import gregapi.util.WD;

import java.util.Collection;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;
import net.minecraftforge.fluids.IFluidTank;

/**
 * Horizontal mining drill: a 3x3 bore, 6 deep including the controller at the centre of
 * its rear (depth 0). Energy hatches may replace the four walls around the core at depth 3.
 * Lubricant is fed directly into the controller's tank. An operation only runs while the
 * 16 output slots are empty.
 */
public class HorizontalDrillController extends TileEntityBase10MultiBlockBase
		implements ITileEntityEnergy, ITileEntityEnergyDataCapacitor, IMultiBlockEnergy,
			IMultiBlockFluidHandler, IFluidHandler, ITileEntityRunningPossible, IMultiTileEntity.IMTE_BreakBlock {

	/**
	 * Sizes both the inventory and ACCESSIBLE_SLOTS, and caps how many eject attempts onTick2
	 * makes per tick.
	 */
	public static final int OUT_SLOTS = 16;
	/**
	 * Wall id in the "gt.multitileentity" registry, used for the shell check and as the block that
	 * energy parts revert to.
	 */
	public static final int DENSE_WALL = 18026;
	/**
	 * Depth of the port layer; it is also the target offset given to ports, and clearRod starts at
	 * ENERGY_DEPTH + 3 = 6, the first depth past the structure's last layer at 5.
	 */
	public static final int ENERGY_DEPTH = 3;
	/**
	 * With a per-tick power of 512 the buffer holds 512 * 20 = 10240.
	 */
	public static final int POWER_BUFFER_TICKS = 20;

	/**
	 * doInject stops accepting only once this is already above capacity, so one injection can push
	 * it past energyCapacity().
	 */
	public long mEnergy = 0;
	/**
	 * Compared by identity in every energy method below; restored from NBT only when the key is
	 * present, otherwise RU.
	 */
	public TagData mEnergyTypeAccepted = TD.Energy.RU;
	/**
	 * Fill getters admit only fluids listed as lubricant, while any content can be drained.
	 */
	public FluidTankGT mTank = new FluidTankGT(16000);
	/**
	 * Holds the mining state (depth, frontier, advance flag) and is persisted with the
	 * controller's NBT.
	 */
	public final HorizontalMineLogic mLogic = new HorizontalMineLogic();

	/**
	 * Edge detector, so the rod is cleared and the ticket released once when the structure breaks,
	 * not every tick; it is not saved and starts false after loading.
	 */
	private boolean mWasFormed = false;
	/**
	 * Null means no chunks are forced; it can be filled from outside through adoptTicket.
	 */
	private ForgeChunkManager.Ticket mTicket = null;
	/**
	 * Counts powered ticks towards the next operation; writeToNBT2 does not store it, so a reload
	 * restarts the count.
	 */
	private double mProgress = 0;

	static {
		// Registers the English text for the three structure lines that addToolTips reads back by
		// key.
		LH.add("gt.tooltip.multiblock.craftiffia.horizontal.1", "5 Horizontal Mining Drill Heads in a line along the bore, Controller behind them, wrapped in a 3-wide shell of Dense Titanium Walls");
		LH.add("gt.tooltip.multiblock.craftiffia.horizontal.2", "Energy on all 4 side walls at the middle head layer only; Lubricant fed directly into the Controller");
		LH.add("gt.tooltip.multiblock.craftiffia.horizontal.3", "Bores a 15x15 area forwards forever, turning Ores to Stone, staying chunkloaded");
	}

	@Override
	public void readFromNBT2(NBTTagCompound aNBT) {
		// The base class reads first, then each owner reads its own keys: the tank under
		// "gt.tank.0" and mLogic under its own.
		super.readFromNBT2(aNBT);
		mEnergy = aNBT.func_74763_f("gt.energy");
		if (aNBT.func_74764_b("gt.energy.accepted")) mEnergyTypeAccepted = TagData.createTagData(aNBT.func_74779_i("gt.energy.accepted"));
		mTank.readFromNBT(aNBT, "gt.tank.0");
		mLogic.readFromNBT(aNBT);
	}

	@Override
	public void writeToNBT2(NBTTagCompound aNBT) {
		super.writeToNBT2(aNBT);
		UT.NBT.setNumber(aNBT, "gt.energy", mEnergy);
		mTank.writeToNBT(aNBT, "gt.tank.0");
		mLogic.writeToNBT(aNBT);
	}

	/**
	 * Checking continues after a failure so every position still gets checked and its target set,
	 * with tSuccess collecting the result. The y >= 4 rule keeps the lower shell row at y - 1 at
	 * or above 3.
	 */
	@Override
	public boolean checkStructure2(ChunkCoordinates aCoordinates, Entity aPlayer, IInventory aInventory) {
		if (!CS.SIDES_HORIZONTAL[mFacing]) return false;
		if (field_145848_d < 4) return false;
		boolean tSuccess = true;
		int tWalls = MultiTileEntityRegistry.getRegistry("gt.multitileentity").currentID();
		int tSelf = getMultiTileEntityRegistryID();
		boolean tAxisX = CS.SIDES_AXIS_X[mFacing];
		int fx = CS.OFFX[fwd()], fz = CS.OFFZ[fwd()];
		// Sideways lies on the other horizontal axis: a bore along X puts the walls at z ± 1.
		int rx = tAxisX ? 0 : 1, rz = tAxisX ? 1 : 0; // perpendicular to the bore
		for (int u = -1; u <= 1; u++) for (int r = -1; r <= 1; r++) for (int d = 0; d <= 5; d++) {
			// With fwd along +X (fx = 1, fz = 0, rx = 0, rz = 1), d = 2 and r = -1 give dx = 2, dz
			// = -1.
			int dx = d * fx + r * rx, dz = d * fz + r * rz;
			// Skipping all of depth 0 means the eight blocks around the controller are never
			// required.
			if (d == 0) continue; // behind the core: controller only
			if (r == 0 && u == 0) { // core centre column
				// Expects part 5 of the controller's own registry at each depth 1 to 5.
				if (!ITileEntityMultiBlockController.Util.checkAndSetTargetOffset(this, dx, u, dz, DrillBlocks.HORIZ_HEAD_ID, tSelf, 0, -1, aCoordinates, aPlayer, aInventory)) tSuccess = false;
			} else if (r == 0) { // top or bottom wall, may carry an energy hatch at the energy depth
				// Together with the u == 0 branch, this covers the four walls touching the core at
				// depth 3, the only ones allowed to be ports.
				if (d == ENERGY_DEPTH) {
					if (!checkEnergyWall(dx, u, dz, tSelf, tWalls, aCoordinates, aPlayer, aInventory)) tSuccess = false;
				} else {
					if (!ITileEntityMultiBlockController.Util.checkAndSetTargetOffset(this, dx, u, dz, DENSE_WALL, tWalls, 0, -1, aCoordinates, aPlayer, aInventory)) tSuccess = false;
				}
			} else if (u == 0) { // side wall, may carry an energy hatch at the energy depth
				if (d == ENERGY_DEPTH) {
					if (!checkEnergyWall(dx, u, dz, tSelf, tWalls, aCoordinates, aPlayer, aInventory)) tSuccess = false;
				} else {
					if (!ITileEntityMultiBlockController.Util.checkAndSetTargetOffset(this, dx, u, dz, DENSE_WALL, tWalls, 0, -1, aCoordinates, aPlayer, aInventory)) tSuccess = false;
				}
			} else if (!ITileEntityMultiBlockController.Util.checkAndSetTargetOffset(this, dx, u, dz, DENSE_WALL, tWalls, 0, -1, aCoordinates, aPlayer, aInventory)) tSuccess = false;
		}
		// Runs after every server-side check, so ports follow the formed state as it changes.
		if (isServerSide()) syncEnergyPorts(tSuccess);
		return tSuccess;
	}

	/** Wall at the energy depth: the energy hatch or the plain wall. */
	private boolean checkEnergyWall(int dx, int dy, int dz, int aSelf, int aWalls, ChunkCoordinates aCoordinates, Entity aPlayer, IInventory aInventory) {
		// Tries the id-9 part first, with offsets matching those setTarget gives in
		// syncEnergyPorts; the || falls back to the plain wall only when that check fails.
		return ITileEntityMultiBlockController.Util.checkAndSetTargetOffset(this, dx, dy, dz, DrillBlocks.HORIZ_WALL_ENERGY_ID, aSelf, ENERGY_DEPTH, -ENERGY_DEPTH, aCoordinates, aPlayer, aInventory)
				|| ITileEntityMultiBlockController.Util.checkAndSetTargetOffset(this, dx, dy, dz, DENSE_WALL, aWalls, 0, -1, aCoordinates, aPlayer, aInventory);
	}

	/** Turns this controller's energy hatches back into plain walls. */
	@Override
	public boolean breakBlock() {
		if (isServerSide()) syncEnergyPorts(false);
		return false;
	}

	/**
	 * When formed, plain walls at the four port positions become id-9 parts aimed at this
	 * controller; when not formed, id-9 parts aimed at this controller revert to walls. Ports
	 * serving another controller are left alone.
	 */
	private void syncEnergyPorts(boolean aFormed) {
		// Restored at the end so the block replacements below leave this value as the caller found
		// it.
		TileEntity tPending = CS.LAST_BROKEN_TILEENTITY.get(); // don't clobber the in-progress dismantle
		MultiTileEntityRegistry tGT = MultiTileEntityRegistry.getRegistry("gt.multitileentity");
		int tOld = aFormed ? DENSE_WALL : DrillBlocks.HORIZ_WALL_ENERGY_ID;
		short tOldReg = (short) (aFormed ? tGT.currentID() : Craftiffia.REGISTRY.currentID());
		ItemStack tNew = aFormed ? Craftiffia.REGISTRY.getItem(DrillBlocks.HORIZ_WALL_ENERGY_ID) : tGT.getItem(DENSE_WALL);
		int fx = CS.OFFX[fwd()], fz = CS.OFFZ[fwd()];
		int rx = CS.SIDES_AXIS_X[mFacing] ? 0 : 1, rz = CS.SIDES_AXIS_X[mFacing] ? 1 : 0;
		for (int u = -1; u <= 1; u++) for (int r = -1; r <= 1; r++) {
			if ((u == 0) == (r == 0)) continue; // only the four walls beside the core, not the centre or corners
			// Controller at (100, 64, 200) with fwd along +X and r = 1 gives (103, 64, 201).
			int x = field_145851_c + fx * ENERGY_DEPTH + rx * r, y = field_145848_d + u, z = field_145849_e + fz * ENERGY_DEPTH + rz * r;
			TileEntity tTE = field_145850_b.func_147438_o(x, y, z);
			if (!(tTE instanceof IMultiTileEntity)) continue;
			IMultiTileEntity tMTE = (IMultiTileEntity) tTE;
			if (tMTE.getMultiTileEntityID() != tOld || tMTE.getMultiTileEntityRegistryID() != tOldReg) continue;
			// On unforming, only ports whose target is this controller are reverted.
			if (!aFormed && ((MultiTileEntityMultiBlockPart) tTE).getTarget(false) != this) continue;
			WD.set(field_145850_b, x, y, z, tNew);
			if (aFormed) {
				// Fetched again because WD.set replaced the tile entity; the new port gets its
				// target right away rather than waiting for the next check.
				TileEntity tPort = field_145850_b.func_147438_o(x, y, z);
				if (tPort instanceof MultiTileEntityMultiBlockPart) {
					((MultiTileEntityMultiBlockPart) tPort).setTarget(this, ENERGY_DEPTH, -ENERGY_DEPTH);
				}
			}
		}
		CS.LAST_BROKEN_TILEENTITY.set(tPending);
	}

	@Override
	public void addToolTips(List<String> aList, ItemStack aStack, boolean aF3_H) {
		aList.add(LH.Chat.CYAN + LH.get("gt.lang.structure") + ":");
		aList.add(LH.Chat.WHITE + LH.get("gt.tooltip.multiblock.craftiffia.horizontal.1"));
		aList.add(LH.Chat.WHITE + LH.get("gt.tooltip.multiblock.craftiffia.horizontal.2"));
		aList.add(LH.Chat.WHITE + LH.get("gt.tooltip.multiblock.craftiffia.horizontal.3"));
		// Matches getEnergySizeInputMin and Max; a power of 2048 shows "512 to 2048" and "up to
		// 8192", one full packet for each of the four ports.
		long tPower = powerPerTick(), tMin = Math.min(512, tPower);
		String tUnit = mEnergyTypeAccepted.getLocalisedChatNameShort();
		aList.add(LH.Chat.GREEN + LH.get("gt.lang.energy.input") + ": " + LH.Chat.WHITE + tMin + " to " + tPower + " " + tUnit + LH.Chat.WHITE + "/t (up to " + (tPower*4) + " " + tUnit + LH.Chat.WHITE + "/t total)");
		aList.add(LH.Chat.GREEN + "Consumption: " + LH.Chat.WHITE + tPower + " " + tUnit + LH.Chat.WHITE + "/t + " + DrillConfig.active.horizontalLubricantPerOperation + " mB Lubricant/operation");
		super.addToolTips(aList, aStack, aF3_H);
	}

	@Override
	public boolean isInsideStructure(int aX, int aY, int aZ) {
		// The box runs from the controller (depth 0) to depth 5, one block either side across and
		// vertically, so it also holds the unchecked ring around the controller.
		int xa = field_145851_c, xb = field_145851_c + CS.OFFX[fwd()]*5;
		int za = field_145849_e, zb = field_145849_e + CS.OFFZ[fwd()]*5;
		int minX, maxX, minZ, maxZ;
		if (CS.SIDES_AXIS_X[mFacing]) {
			minX = Math.min(xa, xb); maxX = Math.max(xa, xb);
			minZ = field_145849_e - 1; maxZ = field_145849_e + 1;
		} else {
			minZ = Math.min(za, zb); maxZ = Math.max(za, zb);
			minX = field_145851_c - 1; maxX = field_145851_c + 1;
		}
		return aX >= minX && aX <= maxX && aY >= field_145848_d - 1 && aY <= field_145848_d + 1 && aZ >= minZ && aZ <= maxZ;
	}

	@Override public byte getDefaultSide() {return 3;}
	/**
	 * Only horizontal facings can be chosen, matching the check at the top of checkStructure2.
	 */
	@Override public boolean[] getValidSides() {return CS.SIDES_HORIZONTAL;}

	/** Direction the bore advances in: opposite to the controller's facing. */
	private byte fwd() {return CS.OPOS[mFacing];}

	/** Plunger trashes the lubricant. */
	@Override
	public long onToolClick2(String aTool, long aRemainingDurability, long aQuality, Entity aPlayer, List<String> aChatReturn, IInventory aPlayerInventory, boolean aSneaking, ItemStack aStack, byte aSide, float aHitX, float aHitY, float aHitZ) {
		long rReturn = super.onToolClick2(aTool, aRemainingDurability, aQuality, aPlayer, aChatReturn, aPlayerInventory, aSneaking, aStack, aSide, aHitX, aHitY, aHitZ);
		// The base class gets the tool first, and a positive result means it was handled.
		if (rReturn > 0) return rReturn;
		if (isClientSide()) return 0;
		// The plunger empties the whole tank, server side only.
		if (aTool.equals("plunger")) return CS.GarbageGT.trash(mTank);
		return 0;
	}

	@Override
	public void onMagnifyingGlass2(List<String> aChatReturn) {
		aChatReturn.add(mTank.content("WARNING: NO LUBRICANT!!!"));
	}

	// Overvoltage above the per-tick power explodes the controller.
	@Override public long doInject(TagData aEnergyType, byte aSide, long aSize, long aAmount, boolean aDoInject) {
		// The capacity test comes first, so a full buffer returns 0 without exploding, and a
		// simulated injection returns aAmount without testing the size.
		if (mEnergy > energyCapacity()) return 0;
		aSize = Math.abs(aSize);
		if (!aDoInject) return aAmount;
		// A packet larger than powerPerTick explodes the controller, yet the amount is still
		// reported as taken.
		if (aSize > getEnergySizeInputMax(aEnergyType, aSide)) {explode(6); return aAmount;}
		// Energy stored is packets times size: one 512-size packet adds 512.
		mEnergy += aAmount*aSize;
		return aAmount;
	}
	/**
	 * Only accepts, never emits, and only the single type in mEnergyTypeAccepted.
	 */
	@Override public boolean isEnergyType(TagData aEnergyType, byte aSide, boolean aEmitting) {return !aEmitting && aEnergyType == mEnergyTypeAccepted;}
	@Override public boolean isEnergyAcceptingFrom(TagData aEnergyType, byte aSide, boolean aTheoretical) {return isEnergyType(aEnergyType, aSide, false);}
	@Override public boolean isEnergyCapacitorType(TagData aEnergyType, byte aSide) {return aEnergyType == mEnergyTypeAccepted;}
	/**
	 * The demand is always powerPerTick, however full the buffer is.
	 */
	@Override public long getEnergyDemanded(TagData aEnergyType, byte aSide, long aSize) {return powerPerTick();}
	@Override public long getEnergySizeInputRecommended(TagData aEnergyType, byte aSide) {return powerPerTick();}
	@Override public long getEnergySizeInputMin(TagData aEnergyType, byte aSide) {return Math.min(512, powerPerTick());}
	@Override public long getEnergySizeInputMax(TagData aEnergyType, byte aSide) {return powerPerTick();}
	@Override public long getEnergyStored(TagData aEnergyType, byte aSide) {return aEnergyType == mEnergyTypeAccepted ? mEnergy : 0;}
	@Override public long getEnergyCapacity(TagData aEnergyType, byte aSide) {return aEnergyType == mEnergyTypeAccepted ? energyCapacity() : 0;}
	@Override public Collection<TagData> getEnergyTypes(byte aSide) {return mEnergyTypeAccepted.AS_LIST;}
	@Override public Collection<TagData> getEnergyCapacitorTypes(byte aSide) {return mEnergyTypeAccepted.AS_LIST;}

	/**
	 * Read from DrillConfig.active on every call, so power, tooltip and limits follow the current
	 * config.
	 */
	private long powerPerTick() {return DrillConfig.active.horizontalPowerPerTick;}
	private long energyCapacity() {return powerPerTick() * POWER_BUFFER_TICKS;} // 20 ticks of buffer

	/**
	 * The part-based and direct getters return the same tank, so lubricant enters through a fluid
	 * part or the controller itself; other fluids get null and are refused.
	 */
	@Override protected IFluidTank getFluidTankFillable(MultiTileEntityMultiBlockPart aPart, byte aSide, FluidStack aFluidToFill) {return CS.FluidsGT.LUBRICANT.contains(aFluidToFill.getFluid().getName()) ? mTank : null;}
	@Override protected IFluidTank getFluidTankDrainable(MultiTileEntityMultiBlockPart aPart, byte aSide, FluidStack aFluidToDrain) {return mTank;}
	@Override protected IFluidTank[] getFluidTanks(MultiTileEntityMultiBlockPart aPart, byte aSide) {return mTank.AS_ARRAY;}
	@Override protected IFluidTank getFluidTankFillable2(byte aSide, FluidStack aFluidToFill) {return CS.FluidsGT.LUBRICANT.contains(aFluidToFill.getFluid().getName()) ? mTank : null;}
	@Override protected IFluidTank getFluidTankDrainable2(byte aSide, FluidStack aFluidToDrain) {return mTank;}
	@Override protected IFluidTank[] getFluidTanks2(byte aSide) {return mTank.AS_ARRAY;}

	@Override
	public void onTick2(long aTimer, boolean aIsServerSide) {
		super.onTick2(aTimer, aIsServerSide);
		if (aIsServerSide) {
			// Eject harvested items from the controller's own facing
			// Ejection runs even when the structure is broken, and stops early once the slots are
			// empty.
			for (int i = 0; i < OUT_SLOTS && !inventoryEmpty(); i++) {
				ST.move(delegator(mFacing), getAdjacentInventory(mFacing));
			}
			boolean tFormed = checkStructure(false);
			// Only on the formed-to-broken edge, thanks to mWasFormed.
			if (!tFormed && mWasFormed) {clearRod(); releaseTicket();}
			mWasFormed = tFormed;
			if (!tFormed) return;
			ensureChunkload();
			boolean tDebug = Craftiffia.DEBUG; // debug: free power and lubricant, no output stall
			long tPower = powerPerTick();
			long tLube = DrillConfig.active.horizontalLubricantPerOperation;
			double tInterval = DrillConfig.active.horizontalTicksPerOperation;
			// the drill only works while the power buffer holds a whole tick, the tank a whole
			// lubricant charge, and the output slots are empty
			if (!tDebug && !(mEnergy >= tPower && mTank.has(tLube) && inventoryEmpty())) return;
			// Power is spent on every running tick, while lubricant is spent only per finished
			// operation.
			if (!tDebug) mEnergy -= tPower;
			if ((mProgress += 1) < tInterval) return;
			// With an interval of 2.5, mProgress runs 1, 2, 3→0.5, 1.5, 2.5→0, so operations land
			// on ticks 3, 5, 8 and 10, on average every 2.5.
			mProgress -= tInterval; // carry the remainder so fractional rates stay accurate
			// The has() check above ensures a full charge is present.
			if (!tDebug) mTank.drainAll(tLube);
			// Read before mineStep so the rod goes at the depth just mined, not at a frontier that
			// may have moved.
			int tMinedDepth = mLogic.frontierDist(); // rod tiles sit this many blocks ahead
			// Loads the chunks around the frontier so the blocks there exist when mineStep reads
			// them.
			loadFrontierChunks();
			for (ItemStack tStack : mLogic.mineStep(field_145850_b, field_145851_c, field_145848_d, field_145849_e, fwd(), DrillConfig.ORES_PER_OPERATION)) addOutput(tStack);
			// The rod takes the face's centre cell, so it waits until the cursor has passed it.
			if (mLogic.mAdvanced || mLogic.mOffset > HorizontalMineLogic.CELLS / 2) placeRod(tMinedDepth);
			// Chunk forcing is only reshuffled when the logic reports that the frontier moved.
			if (mLogic.mAdvanced) updateFrontierChunks();
		}
	}

	/** Clears the rod and releases the chunk ticket, keeping the pending broken tile entity intact. */
	@Override
	public void func_145843_s() {
		if (isServerSide()) {
			TileEntity tPending = CS.LAST_BROKEN_TILEENTITY.get();
			clearRod();
			CS.LAST_BROKEN_TILEENTITY.set(tPending);
			releaseTicket();
		}
		// The rod and ticket are handled before the base class runs.
		super.func_145843_s();
	}

	/**
	 * A non-null ticket here makes ensureChunkload skip claim and request and just reuse it.
	 */
	public void adoptTicket(ForgeChunkManager.Ticket aTicket) {mTicket = aTicket;}

	private void ensureChunkload() {
		if (DrillConfig.active.chunkload) {
			if (mTicket == null) {
				// Claims an existing ticket for this position first and requests a new one only as
				// a fallback; if both give null, nothing is forced this tick.
				mTicket = DrillChunkLoader.claim(field_145850_b, field_145851_c, field_145848_d, field_145849_e);
				if (mTicket == null) mTicket = DrillChunkLoader.request(field_145850_b, field_145851_c, field_145848_d, field_145849_e);
				// x >> 4 floors towards negative infinity, so x = -17 gives chunk -2.
				if (mTicket != null) ForgeChunkManager.forceChunk(mTicket, new ChunkCoordIntPair(field_145851_c >> 4, field_145849_e >> 4));
			}
			updateFrontierChunks();
		}
	}

	/** Loads (and so generates) the chunks around the frontier and returns the frontier chunks. */
	private List<ChunkCoordIntPair> loadFrontierChunks() {
		List<ChunkCoordIntPair> rChunks = frontierChunks();
		for (ChunkCoordIntPair tChunk : HorizontalMineLogic.generationChunks(rChunks, DrillConfig.active.chunkRadius))
			field_145850_b.func_72964_e(tChunk.field_77276_a, tChunk.field_77275_b);
		return rChunks;
	}

	/**
	 * The frontier point lies tDist blocks from the controller along fwd; the axis flag tells
	 * frontierChunks which way the bore runs.
	 */
	private List<ChunkCoordIntPair> frontierChunks() {
		int tDist = mLogic.frontierDist();
		return HorizontalMineLogic.frontierChunks(field_145851_c + CS.OFFX[fwd()]*tDist, field_145849_e + CS.OFFZ[fwd()]*tDist, CS.SIDES_AXIS_X[mFacing]);
	}

	/** Force the frontier chunks and the controller's chunk, drop the chunks left behind. */
	private void updateFrontierChunks() {
		// Without a ticket nothing is forced or loaded here.
		if (mTicket == null) return;
		List<ChunkCoordIntPair> tNew = loadFrontierChunks();
		ChunkCoordIntPair tController = new ChunkCoordIntPair(field_145851_c >> 4, field_145849_e >> 4);
		for (ChunkCoordIntPair tChunk : mTicket.getChunkList()) {
			// Drops every forced chunk that is neither a current frontier chunk nor the
			// controller's own.
			if (!tNew.contains(tChunk) && !tController.equals(tChunk)) ForgeChunkManager.unforceChunk(mTicket, tChunk);
		}
		for (ChunkCoordIntPair tChunk : tNew) {
			if (!mTicket.getChunkList().contains(tChunk)) ForgeChunkManager.forceChunk(mTicket, tChunk);
		}
		// The controller's chunk is always kept forced along with the frontier.
		if (!mTicket.getChunkList().contains(tController)) ForgeChunkManager.forceChunk(mTicket, tController);
	}

	private void releaseTicket() {
		if (mTicket == null) return;
		ForgeChunkManager.releaseTicket(mTicket);
		// Cleared so the next formed tick claims or requests a fresh ticket.
		mTicket = null;
	}

	/** Rod blocks: ids 7 and 8 of our registry, one per bore axis. */
	private boolean isRodBlock(int aX, int aY, int aZ) {
		TileEntity tTE = field_145850_b.func_147438_o(aX, aY, aZ);
		if (!(tTE instanceof IMultiTileEntity)) return false;
		IMultiTileEntity tMTE = (IMultiTileEntity) tTE;
		int tID = tMTE.getMultiTileEntityID();
		// Matches ids 7 and 8 only within the Craftiffia registry, so equal ids in other
		// registries don't count.
		return (tID == DrillBlocks.HORIZ_ROD_X_ID || tID == DrillBlocks.HORIZ_ROD_Z_ID) && tMTE.getMultiTileEntityRegistryID() == (short) Craftiffia.REGISTRY.currentID();
	}

	/** Places a rod block at the given distance along the bore if it is loaded and not a rod yet. */
	private void placeRod(int aDist) {
		// Id 7 when the bore runs along X, otherwise 8.
		ItemStack tRod = Craftiffia.REGISTRY.getItem(CS.SIDES_AXIS_X[mFacing] ? DrillBlocks.HORIZ_ROD_X_ID : DrillBlocks.HORIZ_ROD_Z_ID);
		int x = field_145851_c + CS.OFFX[fwd()]*aDist, z = field_145849_e + CS.OFFZ[fwd()]*aDist;
		// Skips positions in unloaded chunks and depths already holding a rod, so repeated calls
		// place nothing new.
		if (!field_145850_b.func_72899_e(x, field_145848_d, z) || isRodBlock(x, field_145848_d, z)) return;
		WD.set(field_145850_b, x, field_145848_d, z, tRod);
	}

	/** Removes the rod blocks from just past the structure forwards, stopping at the first non-rod block. */
	private void clearRod() {
		// Scans depths 6 to 6 + mDepth inclusive: with mDepth 0 only depth 6 is tried.
		int tLastDepth = ENERGY_DEPTH + 3 + mLogic.mDepth, tLastCX = Integer.MIN_VALUE, tLastCZ = Integer.MIN_VALUE;
		for (int d = ENERGY_DEPTH + 3; d <= tLastDepth; d++) {
			int x = field_145851_c + CS.OFFX[fwd()]*d, z = field_145849_e + CS.OFFZ[fwd()]*d;
			int cx = x >> 4, cz = z >> 4;
			// Loads each chunk once, when the scan crosses into it, so rods in unloaded chunks are
			// still found and removed.
			if (cx != tLastCX || cz != tLastCZ) {field_145850_b.func_72964_e(cx, cz); tLastCX = cx; tLastCZ = cz;}
			if (!isRodBlock(x, field_145848_d, z)) break;
			// Removes the rod block, leaving air.
			field_145850_b.func_147468_f(x, field_145848_d, z);
		}
	}

	private boolean inventoryEmpty() {
		for (int i = 0; i < func_70302_i_(); i++) if (slotHas(i)) return false;
		return true;
	}

	/**
	 * Slots are walked in order: an earlier matching stack is topped up first, and the first empty
	 * slot takes a copy of whatever remains.
	 */
	private void addOutput(ItemStack aStack) {
		for (int i = 0; i < func_70302_i_() && aStack.field_77994_a > 0; i++) {
			ItemStack tSlot = slot(i);
			if (tSlot == null) {slot(i, aStack.func_77946_l()); return;}
			if (ST.equal(tSlot, aStack, true)) {
				// Slot 0 holding 60 of a 64-max item and 10 incoming: 4 move here, and the other 6
				// go on to the next slots.
				int tMove = Math.min(tSlot.func_77976_d() - tSlot.field_77994_a, aStack.field_77994_a);
				tSlot.field_77994_a += tMove; aStack.field_77994_a -= tMove;
			}
		}
		// When every slot is full, the rest drops as an item entity 1.5 blocks above the
		// controller.
		if (aStack.field_77994_a > 0) field_145850_b.func_72838_d(new EntityItem(field_145850_b, field_145851_c + .5, field_145848_d + 1.5, field_145849_e + .5, aStack));
	}

	/**
	 * Always 16 slots, whatever the NBT holds.
	 */
	@Override public ItemStack[] getDefaultInventory(NBTTagCompound aNBT) {return new ItemStack[OUT_SLOTS];}
	@Override public boolean canDrop(int aInventorySlot) {return true;}
	@Override public int[] getAccessibleSlotsFromSide2(byte aSide) {return ACCESSIBLE_SLOTS;}
	/**
	 * Automation may pull from any side but never insert.
	 */
	@Override public boolean canInsertItem2(int aSlot, ItemStack aStack, byte aSide) {return false;}
	@Override public boolean canExtractItem2(int aSlot, ItemStack aStack, byte aSide) {return true;}
	@Override public String getTileEntityName() {return "craftiffia.multiblock.drill.horizontal";}

	private static final int[] ACCESSIBLE_SLOTS; static {
		ACCESSIBLE_SLOTS = new int[OUT_SLOTS];
		for (int i = 0; i < OUT_SLOTS; i++) ACCESSIBLE_SLOTS[i] = i;
	}

	/**
	 * Energy is not considered here, only the formed structure and one operation's lubricant,
	 * which debug mode waives.
	 */
	@Override public boolean getStateRunningPossible() {return mStructureOkay && (Craftiffia.DEBUG || mTank.has(DrillConfig.active.horizontalLubricantPerOperation));}
}

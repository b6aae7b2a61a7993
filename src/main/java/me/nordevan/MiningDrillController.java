/*
 * Runs a 3x3x4 mining multiblock. Each server tick it pushes buffered output into the inventory
 * above and rechecks the structure. While the structure is formed and the controller has stored
 * energy, lubricant and an empty output inventory, it advances an AreaMineLogic cursor one step
 * per operation interval. Mined stacks go into 16 extract-only slots and spill as item entities
 * when those are full. A column of rod blocks is placed below the structure down to the layer
 * above the cursor's y, and it is removed when the structure breaks, the job finishes or the
 * controller is invalidated.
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
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;
import net.minecraftforge.fluids.IFluidTank;

public class MiningDrillController extends TileEntityBase10MultiBlockBase implements ITileEntityEnergy, ITileEntityEnergyDataCapacitor, IMultiBlockEnergy, IMultiBlockFluidHandler, IFluidHandler, ITileEntityRunningPossible {

	/**
	 * OUT_SLOTS sizes the output inventory and caps item moves per tick. POWER_BUFFER_TICKS times
	 * the per-tick power gives the energy capacity, e.g. 512 per tick buffers 10240.
	 */
	public static final int OUT_SLOTS = 16, POWER_BUFFER_TICKS = 20;

	/**
	 * Buffered energy. doInject raises it, every running tick lowers it by powerPerTick, and it is
	 * saved under gt.energy.
	 */
	public long mEnergy = 0;
	public TagData mEnergyTypeAccepted = TD.Energy.RU;
	/**
	 * Lubricant tank holding 16000. It can be filled only directly, not through parts, and only
	 * with fluids in the lubricant set.
	 */
	public FluidTankGT mTank = new FluidTankGT(16*1000);

	/**
	 * Holds the mining cursor mY and the mDone flag and saves its own state; the controller only
	 * resets it and calls mineStep.
	 */
	public final AreaMineLogic mLogic = new AreaMineLogic();

	/**
	 * Formed state from the previous tick, so the rod is cleared once, on the tick the structure
	 * goes from formed to broken. It is not written to NBT, so it starts false after loading.
	 */
	private boolean mWasFormed = false;
	/**
	 * Running ticks accumulated toward the next operation. The fractional remainder carries over
	 * between operations, and it is not written to NBT.
	 */
	private double mProgress = 0.0;

	static {
		LH.add("gt.tooltip.multiblock.craftiffia.mining.1", "3x3x3 of Titanium Walls with a vertical core of 3 Mining Drill Heads");
		LH.add("gt.tooltip.multiblock.craftiffia.mining.2", "Controller on top centre facing up; Energy on the 4 mid-height side walls; Lubricant fed directly into the Controller");
		LH.add("gt.tooltip.multiblock.craftiffia.mining.3", "Requires Lubricant and Power to mine a 3x3 chunk area downwards");
		LH.add("gt.tooltip.multiblock.craftiffia.mining.4", "Mines a 48x48 region straight down, turning Ores to Stone");
	}

	@Override
	public void readFromNBT2(NBTTagCompound aNBT) {
		super.readFromNBT2(aNBT);
		mEnergy = aNBT.func_74763_f("gt.energy");
		// The accepted energy type is replaced only when the key is present; otherwise the RU
		// default stays.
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

	@Override
	public boolean checkStructure2(ChunkCoordinates aCoordinates, Entity aPlayer, IInventory aInventory) {
		// The shaft starts at field_145848_d - 4, so this guarantees that first row is never below
		// 0.
		if (field_145848_d < 4) return false;
		boolean tSuccess = true;
		int tWalls = MultiTileEntityRegistry.getRegistry("gt.multitileentity").currentID();
		int tSelf  = getMultiTileEntityRegistryID();
		// Checks the three layers below the controller, 27 cells. The centre column must hold
		// parts from this controller's own registry, the four edge-centre cells of the middle
		// layer use different settings from the other walls, and every cell is checked even after
		// one fails.
		for (int dy = -1; dy > -4; dy--) for (int dx = -1; dx < 2; dx++) for (int dz = -1; dz < 2; dz++) {
			if (dx == 0 && dz == 0) {
				if (!ITileEntityMultiBlockController.Util.checkAndSetTargetOffset(this, dx, dy, dz, DrillBlocks.MINING_HEAD_ID, tSelf,  0, -1, aCoordinates, aPlayer, aInventory)) tSuccess = false;
			} else if (dy == -2 && (dx == 0 || dz == 0)) {
				// mid-height side walls take the energy input.
				if (!ITileEntityMultiBlockController.Util.checkAndSetTargetOffset(this, dx, dy, dz, 18006, tWalls, 3, -3, aCoordinates, aPlayer, aInventory)) tSuccess = false;
			} else {
				if (!ITileEntityMultiBlockController.Util.checkAndSetTargetOffset(this, dx, dy, dz, 18006, tWalls, 0, -1, aCoordinates, aPlayer, aInventory)) tSuccess = false;
			}
		}
		return tSuccess;
	}

	@Override
	public void addToolTips(List<String> aList, ItemStack aStack, boolean aF3_H) {
		aList.add(LH.Chat.CYAN   + LH.get("gt.lang.structure") + ":");
			aList.add(LH.Chat.WHITE  + LH.get("gt.tooltip.multiblock.craftiffia.mining.1"));
			aList.add(LH.Chat.WHITE  + LH.get("gt.tooltip.multiblock.craftiffia.mining.2"));
			aList.add(LH.Chat.WHITE  + LH.get("gt.tooltip.multiblock.craftiffia.mining.3"));
			aList.add(LH.Chat.WHITE  + LH.get("gt.tooltip.multiblock.craftiffia.mining.4"));
		final long tPower = powerPerTick();
		final String tUnit = mEnergyTypeAccepted.getLocalisedChatNameShort();
		// Shows the accepted packet size as min(512, power) to power, and four times power as the
		// total. For example, power 2048 shows 512 to 2048 and up to 8192.
		aList.add(LH.Chat.GREEN + LH.get("gt.lang.energy.input") + ": " + LH.Chat.WHITE + Math.min(512, tPower) + " to "+tPower+" "+tUnit+LH.Chat.WHITE+"/t (up to "+tPower*4+" "+tUnit+LH.Chat.WHITE+"/t total)");
		aList.add(LH.Chat.GREEN + "Consumption: " + LH.Chat.WHITE + tPower + " " + tUnit + LH.Chat.WHITE + "/t + " + DrillConfig.active.miningLubricantPerOperation + " mB Lubricant/operation");
		super.addToolTips(aList, aStack, aF3_H);
	}

	@Override
	public boolean isInsideStructure(int aX, int aY, int aZ) {
		// The box spans x and z ±1 and y from three below the controller up to the controller's
		// own layer.
		return aX >= field_145851_c - 1 && aY >= field_145848_d - 3 && aZ >= field_145849_e - 1
			&& aX <= field_145851_c + 1 && aY <= field_145848_d      && aZ <= field_145849_e + 1;
	}

	@Override
	public byte getDefaultSide() {
		return 1;
	}

	@Override
	public boolean[] getValidSides() {
		return CS.SIDES_TOP;
	}

	@Override
	public long onToolClick2(String aTool, long aRemainingDurability, long aQuality, Entity aPlayer, List<String> aChatReturn, IInventory aPlayerInventory, boolean aSneaking, ItemStack aStack, byte aSide, float aHitX, float aHitY, float aHitZ) {
		long rReturn = super.onToolClick2(aTool, aRemainingDurability, aQuality, aPlayer, aChatReturn, aPlayerInventory, aSneaking, aStack, aSide, aHitX, aHitY, aHitZ);
		if (rReturn > 0) return rReturn;
		if (isClientSide()) return 0;
		// A plunger empties the tank through the garbage handler. Any other tool the base class
		// did not handle does nothing.
		return aTool.equals("plunger") ? CS.GarbageGT.trash(mTank) : 0;
	}

	@Override
	public void onMagnifyingGlass2(List<String> aChatReturn) {
		aChatReturn.add(mTank.content("WARNING: NO LUBRICANT!!!"));
	}

	@Override
	public long doInject(TagData aEnergyType, byte aSide, long aSize, long aAmount, boolean aDoInject) {
		// Refuses all input once the buffer exceeds capacity. A buffer exactly at capacity still
		// accepts, so one injection can take it past capacity.
		if (mEnergy > energyCapacity()) return 0;
		aSize = Math.abs(aSize);
		// A simulated injection reports the full amount as accepted without checking the packet
		// size.
		if (!aDoInject) return aAmount;
		// Packets larger than powerPerTick make the controller explode, and the amount is still
		// reported as taken.
		if (aSize > getEnergySizeInputMax(aEnergyType, aSide)) {
			explode(6.0);
			return aAmount;
		}
		// Stored energy grows by amount times size, e.g. 2 packets of 512 add 1024.
		mEnergy += aAmount * aSize;
		return aAmount;
	}

	@Override public boolean isEnergyType(TagData aEnergyType, byte aSide, boolean aEmitting) { return !aEmitting && aEnergyType == mEnergyTypeAccepted; }
	@Override public boolean isEnergyAcceptingFrom(TagData aEnergyType, byte aSide, boolean aTheoretical) { return isEnergyType(aEnergyType, aSide, false); }
	@Override public boolean isEnergyCapacitorType(TagData aEnergyType, byte aSide) { return aEnergyType == mEnergyTypeAccepted; }
	@Override public long getEnergyDemanded(TagData aEnergyType, byte aSide, long aSize) { return powerPerTick(); }
	@Override public long getEnergySizeInputRecommended(TagData aEnergyType, byte aSide) { return powerPerTick(); }
	/**
	 * Capped at 512 so the minimum never exceeds the maximum of powerPerTick.
	 */
	@Override public long getEnergySizeInputMin(TagData aEnergyType, byte aSide) { return Math.min(512, powerPerTick()); }
	@Override public long getEnergySizeInputMax(TagData aEnergyType, byte aSide) { return powerPerTick(); }
	@Override public long getEnergyStored(TagData aEnergyType, byte aSide) { return aEnergyType == mEnergyTypeAccepted ? mEnergy : 0; }
	@Override public long getEnergyCapacity(TagData aEnergyType, byte aSide) { return aEnergyType == mEnergyTypeAccepted ? energyCapacity() : 0; }
	@Override public Collection<TagData> getEnergyTypes(byte aSide) { return mEnergyTypeAccepted.AS_LIST; }
	@Override public Collection<TagData> getEnergyCapacitorTypes(byte aSide) { return mEnergyTypeAccepted.AS_LIST; }

	/**
	 * Both values read the live config, so changing DrillConfig.active changes demand, packet
	 * limits and capacity without touching saved energy.
	 */
	private long powerPerTick() { return DrillConfig.active.miningPowerPerTick; }
	private long energyCapacity() { return powerPerTick() * POWER_BUFFER_TICKS; }

	// Parts can't be filled; lubricant goes directly into the controller.
	@Override protected IFluidTank getFluidTankFillable  (MultiTileEntityMultiBlockPart aPart, byte aSide, FluidStack aFluidToFill) { return null; }
	/**
	 * Parts expose the controller tank for draining and listing even though they refuse filling.
	 */
	@Override protected IFluidTank getFluidTankDrainable (MultiTileEntityMultiBlockPart aPart, byte aSide, FluidStack aFluidToDrain) { return mTank; }
	@Override protected IFluidTank[] getFluidTanks       (MultiTileEntityMultiBlockPart aPart, byte aSide) { return mTank.AS_ARRAY; }
	/**
	 * A direct fill gets the tank only when the fluid's name is in the lubricant set; any other
	 * fluid gets no tank.
	 */
	@Override protected IFluidTank getFluidTankFillable2 (byte aSide, FluidStack aFluidToFill) { return CS.FluidsGT.LUBRICANT.contains(aFluidToFill.getFluid().getName()) ? mTank : null; }
	@Override protected IFluidTank getFluidTankDrainable2(byte aSide, FluidStack aFluidToDrain) { return mTank; }
	@Override protected IFluidTank[] getFluidTanks2      (byte aSide) { return mTank.AS_ARRAY; }

	@Override
	public void onTick2(long aTimer, boolean aIsServerSide) {
		super.onTick2(aTimer, aIsServerSide);
		if (!aIsServerSide) return;

		// 1. Push the output into the inventory above, up to 16 moves per tick.
		for (int i = 0; i < OUT_SLOTS && !inventoryEmpty(); i++) {
			// Each move goes from the controller's top-side view into the adjacent inventory
			// above. The loop stops early once the output slots are empty.
			ST.move(delegator((byte) 1), getAdjacentInventory((byte) 1));
		}

		// 2. Structure validity. When the structure breaks, clear the rod from the shaft.
		boolean tFormed = checkStructure(false);
		if (!tFormed && mWasFormed) clearRod();
		mWasFormed = tFormed;

		// 3. Start a job below the structure when the logic isn't ready yet.
		if (!mLogic.ready() && tFormed) mLogic.reset(field_145848_d - 4);

		// 4. Job completed -> clear the shaft.
		if (mLogic.mDone) clearRod();

		// 5. One mining step per operation interval; extend the rod when the cursor moved down.
		final boolean tDebug = Craftiffia.DEBUG;
		// Config values are read once per tick, so one tick's checks and costs use the same
		// numbers.
		final long tPower = powerPerTick();
		final long tLube  = DrillConfig.active.miningLubricantPerOperation;
		final double tInterval = DrillConfig.active.miningTicksPerOperation;
		// Mining waits until the output has been fully pushed out. Debug mode skips the energy,
		// lubricant and inventory checks and their costs.
		if (tFormed && !mLogic.mDone && (tDebug || (mEnergy >= tPower && mTank.has(tLube) && inventoryEmpty()))) {
			// Power is paid every running tick, while lubricant is paid once per operation.
			if (!tDebug) mEnergy -= tPower;
			// Progress gains 1 per tick and keeps the remainder, so a fractional interval averages
			// out. With 2.5, operations fire on ticks 3, 5, 8 and 10.
			if ((mProgress += 1) >= tInterval) {
				mProgress -= tInterval;
				if (!tDebug) mTank.drainAll(tLube);
				// Comparing with the previous cursor y tells whether mineStep descended; the rod
				// is extended only then.
				final int tPrevY = mLogic.mY;
				// mineStep receives the world and the controller's own x and z, and each returned
				// stack is stored or spilled by addOutput.
				for (ItemStack tStack : mLogic.mineStep(field_145850_b, field_145851_c, field_145849_e, DrillConfig.ORES_PER_OPERATION)) addOutput(tStack);
				if (mLogic.mY < tPrevY) placeRod();
			}
		}

	}

	/* Removes the rod on invalidation while keeping the last broken tile entity reference intact. */
	@Override
	public void func_145843_s() {
		if (isServerSide()) {
			// The captured value is restored after clearRod, so the block removals it performs
			// cannot leave a different entry behind for the base invalidation.
			TileEntity tPending = CS.LAST_BROKEN_TILEENTITY.get();
			clearRod();
			CS.LAST_BROKEN_TILEENTITY.set(tPending);
		}
		super.func_145843_s();
	}

	/** True when the block at the shaft column (our x,z) and the given y is a drill rod from our registry. */
	private boolean isRodBlock(int y) {
		TileEntity tTE = field_145850_b.func_147438_o(field_145851_c, y, field_145849_e);
		if (!(tTE instanceof IMultiTileEntity)) return false;
		IMultiTileEntity tMTE = (IMultiTileEntity) tTE;
		// The registry's current ID is narrowed to short before the comparison.
		return tMTE.getMultiTileEntityID() == DrillBlocks.DRILL_ROD_ID
			&& tMTE.getMultiTileEntityRegistryID() == (short) Craftiffia.REGISTRY.currentID();
	}

	/** Fill the shaft from just below the structure (y=top-4) down to the layer above the mining cursor. */
	private void placeRod() {
		// Nothing is placed until the logic holds a cursor.
		if (!mLogic.ready()) return;
		final ItemStack tRod = Craftiffia.REGISTRY.getItem(DrillBlocks.DRILL_ROD_ID);
		// Down to the last finished layer, so the cursor's layer is mined before a rod takes its
		// centre: with the controller at 70 and the cursor at 60, y 66 to 61 are filled (six cells),
		// skipping cells that already hold a rod.
		for (int y = field_145848_d - 4; y > mLogic.mY; y--) {
			if (!isRodBlock(y)) WD.set(field_145850_b, field_145851_c, y, field_145849_e, tRod);
		}
	}

	/** Walk down the shaft from just below the structure until the first non-rod cell; breaks those rods. */
	private void clearRod() {
		// Stops at y 1 or at the first non-rod cell, so rods below a gap stay in place.
		for (int y = field_145848_d - 4; y >= 1 && isRodBlock(y); y--) {
			field_145850_b.func_147468_f(field_145851_c, y, field_145849_e);
		}
	}

	private boolean inventoryEmpty() {
		// Empty means no slot holds a stack. This gates mining and ends the push loop.
		for (int i = 0; i < func_70302_i_(); i++) if (slotHas(i)) return false;
		return true;
	}

	private void addOutput(ItemStack aStack) {
		// Merges into matching stacks slot by slot, reducing the given stack's size. The first
		// empty slot takes a copy of whatever is left, and the method returns there.
		for (int i = 0; i < func_70302_i_() && aStack.field_77994_a > 0; i++) {
			ItemStack tSlot = slot(i);
			if (tSlot == null) { slot(i, aStack.func_77946_l()); return; }
			if (ST.equal(tSlot, aStack, true)) {
				// A slot holding 60 of a 64 stack takes 4.
				int tMove = Math.min(tSlot.func_77976_d() - tSlot.field_77994_a, aStack.field_77994_a);
				tSlot.field_77994_a += tMove;
				aStack.field_77994_a -= tMove;
			}
		}
		// Inventory full: drop the overflow above the controller so nothing is lost.
		if (aStack.field_77994_a > 0) field_145850_b.func_72838_d(new EntityItem(field_145850_b, field_145851_c + 0.5, field_145848_d + 1.5, field_145849_e + 0.5, aStack));
	}

	@Override
	public ItemStack[] getDefaultInventory(NBTTagCompound aNBT) {
		// Sized by OUT_SLOTS, so it matches ACCESSIBLE_SLOTS and the push loop.
		return new ItemStack[OUT_SLOTS];
	}

	@Override
	public boolean canDrop(int aInventorySlot) {
		return true;
	}

	/**
	 * Every slot index, shared by all sides; automation can extract from any side but never
	 * insert.
	 */
	private static final int[] ACCESSIBLE_SLOTS = new int[OUT_SLOTS];
	static { for (int i = 0; i < OUT_SLOTS; i++) ACCESSIBLE_SLOTS[i] = i; }

	@Override public int[] getAccessibleSlotsFromSide2(byte aSide) { return ACCESSIBLE_SLOTS; }
	@Override public boolean canInsertItem2(int aSlot, ItemStack aStack, byte aSide) { return false; }
	@Override public boolean canExtractItem2(int aSlot, ItemStack aStack, byte aSide) { return true; }

	@Override
	public String getTileEntityName() {
		return "craftiffia.multiblock.drill.mining";
	}

	/** Running is possible with a formed structure and lubricant for one operation (always in debug). */
	@Override
	public boolean getStateRunningPossible() {
		// Stored energy is not part of this check, only the formed flag and the lubricant.
		return mStructureOkay && (Craftiffia.DEBUG || mTank.has(DrillConfig.active.miningLubricantPerOperation));
	}
}

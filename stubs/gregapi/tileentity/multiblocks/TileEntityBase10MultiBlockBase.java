/*
 * Stand-in for GregTech 6's TileEntityBase10MultiBlockBase: a multiblock controller with a facing,
 * output slots, a structure flag that checkStructure keeps from checkStructure2, a tick that runs
 * onTick2, NBT through readFromNBT2/writeToNBT2, fluid fills through the getFluidTank* hooks, and
 * the magnifying glass handed to onMagnifyingGlass2.
 */
package gregapi.tileentity.multiblocks;

import gregapi.data.CS;
import gregapi.tileentity.base.MultiTileEntityBase;
import gregapi.tileentity.delegate.DelegatorTileEntity;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;

public abstract class TileEntityBase10MultiBlockBase extends MultiTileEntityBase implements ITileEntityMultiBlockController, IInventory {
    public boolean mStructureOkay = false;
    public byte mFacing = 3;
    private ItemStack[] mInventory = new ItemStack[0];
    private long mTimer = 0;

    @Override
    protected void readMultiTileEntity(NBTTagCompound aNBT) {
        mInventory = getDefaultInventory(aNBT);
        readFromNBT2(aNBT);
    }

    @Override
    protected void writeMultiTileEntity(NBTTagCompound aNBT) { writeToNBT2(aNBT); }

    public void readFromNBT2(NBTTagCompound aNBT) {
        mFacing = aNBT.func_74764_b("gt.facing") ? (byte) aNBT.func_74762_e("gt.facing") : getDefaultSide();
        for (int i = 0; i < mInventory.length; i++) if (aNBT.func_74764_b("gt.inv." + i)) mInventory[i] = ItemStack.func_77949_a(aNBT.func_74775_l("gt.inv." + i));
    }

    public void writeToNBT2(NBTTagCompound aNBT) {
        aNBT.func_74768_a("gt.facing", mFacing);
        for (int i = 0; i < mInventory.length; i++) if (mInventory[i] != null) aNBT.func_74782_a("gt.inv." + i, mInventory[i].func_77955_b(new NBTTagCompound()));
    }

    public abstract boolean checkStructure2(ChunkCoordinates aCoordinates, Entity aPlayer, IInventory aInventory);

    public abstract boolean isInsideStructure(int aX, int aY, int aZ);

    /**
     * aForceReset is ignored, and checkStructure2 runs again on every call; GregTech 6 keeps the
     * last result until the structure is marked changed or a reset is forced.
     */
    public boolean checkStructure(boolean aForceReset) { return mStructureOkay = checkStructure2(null, null, null); }

    public void addToolTips(List<String> aList, ItemStack aStack, boolean aF3_H) {}

    public byte getDefaultSide() { return 3; }

    public boolean[] getValidSides() { return CS.SIDES_HORIZONTAL; }

    public long onToolClick2(String aTool, long aRemainingDurability, long aQuality, Entity aPlayer, List<String> aChatReturn, IInventory aPlayerInventory, boolean aSneaking, ItemStack aStack, byte aSide, float aHitX, float aHitY, float aHitZ) {
        if (!aTool.equals("magnifyingglass")) return 0;
        if (aChatReturn != null) onMagnifyingGlass2(aChatReturn);
        return 1;
    }

    public void onMagnifyingGlass2(List<String> aChatReturn) {}

    protected IFluidTank getFluidTankFillable(MultiTileEntityMultiBlockPart aPart, byte aSide, FluidStack aFluidToFill) { return null; }
    protected IFluidTank getFluidTankDrainable(MultiTileEntityMultiBlockPart aPart, byte aSide, FluidStack aFluidToDrain) { return null; }
    protected IFluidTank[] getFluidTanks(MultiTileEntityMultiBlockPart aPart, byte aSide) { return new IFluidTank[0]; }
    protected IFluidTank getFluidTankFillable2(byte aSide, FluidStack aFluidToFill) { return null; }
    protected IFluidTank getFluidTankDrainable2(byte aSide, FluidStack aFluidToDrain) { return null; }
    protected IFluidTank[] getFluidTanks2(byte aSide) { return new IFluidTank[0]; }

    /** A fill straight into the controller: the tank getFluidTankFillable2 gives takes it. */
    public int fill(byte aSide, FluidStack aFluid, boolean aDoFill) {
        IFluidTank tTank = aFluid == null ? null : getFluidTankFillable2(aSide, aFluid);
        return tTank == null ? 0 : tTank.fill(aFluid, aDoFill);
    }

    public void onTick2(long aTimer, boolean aIsServerSide) {}

    @Override
    public void func_145845_h() { onTick2(mTimer++, isServerSide()); }

    public ItemStack[] getDefaultInventory(NBTTagCompound aNBT) { return new ItemStack[0]; }

    public boolean canDrop(int aInventorySlot) { return true; }

    public int[] getAccessibleSlotsFromSide2(byte aSide) { return new int[0]; }

    public boolean canInsertItem2(int aSlot, ItemStack aStack, byte aSide) { return false; }

    public boolean canExtractItem2(int aSlot, ItemStack aStack, byte aSide) { return false; }

    public boolean isClientSide() { return field_145850_b != null && field_145850_b.field_72995_K; }

    public boolean isServerSide() { return !isClientSide(); }

    /** The controller's block is destroyed. */
    public void explode(double aStrength) { field_145850_b.func_147468_f(field_145851_c, field_145848_d, field_145849_e); }

    public DelegatorTileEntity<TileEntity> delegator(byte aSide) { return new DelegatorTileEntity<>(this, aSide); }

    public DelegatorTileEntity<TileEntity> getAdjacentInventory(byte aSide) {
        return new DelegatorTileEntity<>(field_145850_b.func_147438_o(field_145851_c + CS.OFFX[aSide], field_145848_d + CS.OFFY[aSide], field_145849_e + CS.OFFZ[aSide]), CS.OPOS[aSide]);
    }

    @Override public int func_70302_i_() { return mInventory.length; }
    @Override public ItemStack func_70301_a(int aSlot) { return mInventory[aSlot]; }
    @Override public void func_70299_a(int aSlot, ItemStack aStack) { mInventory[aSlot] = aStack; }

    public boolean slotHas(int aSlot) { return mInventory[aSlot] != null && mInventory[aSlot].field_77994_a > 0; }

    public ItemStack slot(int aSlot) { return mInventory[aSlot]; }

    public ItemStack slot(int aSlot, ItemStack aStack) { return mInventory[aSlot] = aStack; }
}

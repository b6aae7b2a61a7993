/*
 * Stand-in for GregTech 6's FluidTankGT: one fluid up to a capacity, saved under a key.
 */
package gregapi.fluid;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidTank;

public class FluidTankGT implements IFluidTank {
    private final long mCapacity;
    private FluidStack mFluid;
    public final IFluidTank[] AS_ARRAY = {this};

    public FluidTankGT(long aCapacity) { mCapacity = aCapacity; }

    public long amount() { return mFluid == null ? 0 : mFluid.amount; }

    public boolean has(long aAmount) { return amount() >= aAmount; }

    /** Drains exactly aAmount, or nothing when the tank holds less. */
    public boolean drainAll(long aAmount) {
        if (aAmount <= 0) return true;
        if (!has(aAmount)) return false;
        mFluid.amount -= aAmount;
        if (mFluid.amount <= 0) mFluid = null;
        return true;
    }

    @Override
    public int fill(FluidStack aFluid, boolean aDoFill) {
        if (aFluid == null || (mFluid != null && !mFluid.isFluidEqual(aFluid))) return 0;
        int rFilled = (int) Math.min(aFluid.amount, mCapacity - amount());
        if (aDoFill && rFilled > 0) {
            if (mFluid == null) mFluid = new FluidStack(aFluid.getFluid(), 0);
            mFluid.amount += rFilled;
        }
        return rFilled;
    }

    public String content(String aEmptyText) { return mFluid == null ? aEmptyText : mFluid.amount + " L of " + mFluid.getFluid().getName(); }

    public void readFromNBT(NBTTagCompound aNBT, String aKey) {
        NBTTagCompound tTank = aNBT.func_74775_l(aKey);
        mFluid = tTank.func_74764_b("FluidName") ? new FluidStack(new Fluid(tTank.func_74779_i("FluidName")), tTank.func_74762_e("Amount")) : null;
    }

    public void writeToNBT(NBTTagCompound aNBT, String aKey) {
        NBTTagCompound tTank = new NBTTagCompound();
        if (mFluid != null) { tTank.func_74778_a("FluidName", mFluid.getFluid().getName()); tTank.func_74768_a("Amount", mFluid.amount); }
        aNBT.func_74782_a(aKey, tTank);
    }
}

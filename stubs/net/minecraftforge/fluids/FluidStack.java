/*
 * Stand-in for Forge 1.7.10's FluidStack: an amount of a fluid in mB.
 */
package net.minecraftforge.fluids;

public class FluidStack {
    private final Fluid mFluid;
    public int amount;

    public FluidStack(Fluid aFluid, int aAmount) { mFluid = aFluid; amount = aAmount; }

    public Fluid getFluid() { return mFluid; }

    public boolean isFluidEqual(FluidStack aOther) { return aOther != null && mFluid.getName().equals(aOther.mFluid.getName()); }
}

/*
 * Stand-in for Forge 1.7.10's IFluidTank.
 */
package net.minecraftforge.fluids;

public interface IFluidTank {
    /** Returns the amount taken, or that would be taken. */
    int fill(FluidStack aFluid, boolean aDoFill);
}

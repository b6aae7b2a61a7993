/*
 * Stand-in for Forge 1.7.10's IFluidHandler: a block that takes fluid from a side. The side is
 * GregTech's byte side rather than Forge's ForgeDirection.
 */
package net.minecraftforge.fluids;

public interface IFluidHandler {
    int fill(byte aSide, FluidStack aFluid, boolean aDoFill);
}

/*
 * Stand-in for GregTech 6's FL: GregTech's fluids.
 */
package gregapi.data;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;

public enum FL {
    Ender("ender");

    public final Fluid mFluid;

    FL(String aName) { mFluid = new Fluid(aName); }

    public FluidStack make(long aAmount) { return new FluidStack(mFluid, (int) aAmount); }
}

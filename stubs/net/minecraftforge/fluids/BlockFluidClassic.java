/*
 * Stand-in for Forge 1.7.10's BlockFluidClassic: a fluid block whose source has meta 0.
 */
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.IBlockAccess;

public class BlockFluidClassic extends Block {
    private final Fluid mFluid;

    public BlockFluidClassic(Fluid aFluid, Material aMaterial) { super(aMaterial); mFluid = aFluid; }

    public Fluid getFluid() { return mFluid; }

    public boolean isSourceBlock(IBlockAccess aWorld, int aX, int aY, int aZ) { return aWorld.func_72805_g(aX, aY, aZ) == 0; }
}

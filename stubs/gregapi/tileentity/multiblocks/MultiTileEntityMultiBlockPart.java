/*
 * Stand-in for GregTech 6's MultiTileEntityMultiBlockPart: a part with a target controller, a
 * design and a mode; its colour and texture slots come from the entry's "gt.material" and
 * "gt.texture"; it drops and picks as its own registry item, and hands a fill to the tank its
 * target gives for parts.
 */
package gregapi.tileentity.multiblocks;

import gregapi.block.multitileentity.MultiTileEntityRegistry;
import gregapi.code.ArrayListNoNulls;
import gregapi.data.CS;
import gregapi.oredict.OreDictMaterial;
import gregapi.render.BlockTextureDefault;
import gregapi.render.IIconContainer;
import gregapi.render.ITexture;
import gregapi.tileentity.base.MultiTileEntityBase;
import gregapi.util.ST;
import gregapi.util.UT;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;
import net.minecraftforge.fluids.IFluidTank;

public class MultiTileEntityMultiBlockPart extends MultiTileEntityBase implements IFluidHandler {
    public ChunkCoordinates mTargetPos = null;
    protected ITileEntityMultiBlockController mTarget = null;
    /** [design][slot]: slots 0 to 2 base (bottom, top, side), 3 to 5 their overlays. */
    public IIconContainer[][] mTextures = new IIconContainer[8][6];
    public int mDesign = 0, mMode = 0, mRGBa = 0xFFFFFFFF;

    @Override
    protected void readMultiTileEntity(NBTTagCompound aNBT) {
        OreDictMaterial tMaterial = OreDictMaterial.MATERIAL_ARRAY[aNBT.func_74762_e("gt.material")];
        if (tMaterial != null) mRGBa = UT.Code.getRGBaInt(tMaterial.mRGBaSolid);
        String tTexture = aNBT.func_74779_i("gt.texture");
        for (int tDesign = 0; tDesign < mTextures.length; tDesign++) for (int tSlot = 0; tSlot < 6; tSlot++) {
            String tName = "gregtech:iconsets/" + tTexture + "/" + tDesign + "/" + tSlot;
            mTextures[tDesign][tSlot] = aRenderPass -> () -> tName;
        }
    }

    @Override
    public String getTileEntityName() { return "gt.multitileentity.multiblock.part"; }

    public ITexture getTexture2(Block aBlock, int aRenderPass, byte aSide, boolean[] aShouldSideBeRendered) {
        return aShouldSideBeRendered[aSide] ? BlockTextureDefault.get(mTextures[mDesign][CS.FACES_TBS[aSide]], mRGBa) : null;
    }

    public boolean isSurfaceOpaque2(byte aSide) { return true; }

    public boolean setBlockBounds2(Block aBlock, int aRenderPass, boolean[] aShouldSideBeRendered) { return false; }

    /** Drawn unless a non-air block touches that face. */
    public boolean shouldSideBeRendered(byte aSide) {
        int tX = field_145851_c + CS.OFFX[aSide], tY = field_145848_d + CS.OFFY[aSide], tZ = field_145849_e + CS.OFFZ[aSide];
        return field_145850_b.func_147439_a(tX, tY, tZ).isAir(field_145850_b, tX, tY, tZ);
    }

    public ArrayListNoNulls<ItemStack> getDrops(int aFortune, boolean aSilkTouch) { return ST.arraylist(getPickBlock(null)); }

    public ItemStack getPickBlock(MovingObjectPosition aTarget) { return MultiTileEntityRegistry.getRegistry(mMTERegistry).getItem(mMTEID); }

    /** A box relative to this block, in world coordinates. */
    public AxisAlignedBB box(double aMinX, double aMinY, double aMinZ, double aMaxX, double aMaxY, double aMaxZ) {
        return AxisAlignedBB.func_72330_a(field_145851_c + aMinX, field_145848_d + aMinY, field_145849_e + aMinZ, field_145851_c + aMaxX, field_145848_d + aMaxY, field_145849_e + aMaxZ);
    }

    /** Sets the block's bounds. */
    public boolean box(Block aBlock, double aMinX, double aMinY, double aMinZ, double aMaxX, double aMaxY, double aMaxZ) {
        aBlock.func_149676_a((float) aMinX, (float) aMinY, (float) aMinZ, (float) aMaxX, (float) aMaxY, (float) aMaxZ);
        return true;
    }

    /** The target; with aCheckValidity, only while it still stands at its position. */
    public ITileEntityMultiBlockController getTarget(boolean aCheckValidity) {
        if (mTargetPos == null) return null;
        if (aCheckValidity) {
            TileEntity tTile = field_145850_b.func_147438_o(mTargetPos.field_71574_a, mTargetPos.field_71572_b, mTargetPos.field_71573_c);
            if (tTile != mTarget || tTile.func_145837_r()) return null;
        }
        return mTarget;
    }

    @Override
    public int fill(byte aSide, FluidStack aFluid, boolean aDoFill) {
        ITileEntityMultiBlockController tTarget = getTarget(true);
        IFluidTank tTank = tTarget instanceof TileEntityBase10MultiBlockBase && aFluid != null ? ((TileEntityBase10MultiBlockBase) tTarget).getFluidTankFillable(this, aSide, aFluid) : null;
        return tTank == null ? 0 : tTank.fill(aFluid, aDoFill);
    }

    public void setTarget(ITileEntityMultiBlockController aTarget, int aDesign, int aMode) {
        mTarget = aTarget;
        TileEntity tTile = (TileEntity) aTarget;
        mTargetPos = aTarget == null ? null : new ChunkCoordinates(tTile.field_145851_c, tTile.field_145848_d, tTile.field_145849_e);
        mDesign = aDesign;
        mMode = aMode;
    }
}

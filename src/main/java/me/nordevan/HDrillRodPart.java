/*
 * Defines the horizontal counterpart of the vertical rod, a half-block-thick bar that runs the
 * full length of its cell. It lies along X when the multi-tile-entity ID is 7 and along Z
 * otherwise. That single test drives the box, collision, selection and render bounds and the
 * texturing, so all of them agree on the axis. Each face takes a texture slot from a per-side
 * table, tinted and layered with its overlay. The part drops nothing and is never opaque.
 */
package me.nordevan;

import gregapi.block.multitileentity.IMultiTileEntity;
import gregapi.code.ArrayListNoNulls;
import gregapi.render.BlockTextureDefault;
import gregapi.render.BlockTextureMulti;
import gregapi.render.ITexture;
import gregapi.tileentity.multiblocks.MultiTileEntityMultiBlockPart;
import gregapi.util.ST;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;

public class HDrillRodPart extends MultiTileEntityMultiBlockPart implements
		IMultiTileEntity.IMTE_IsNormalCube, IMultiTileEntity.IMTE_SetBlockBoundsBasedOnState, IMultiTileEntity.IMTE_GetCollisionBoundingBoxFromPool,
		IMultiTileEntity.IMTE_GetSelectedBoundingBoxFromPool, IMultiTileEntity.IMTE_ShouldSideBeRendered {

	private static final double MIN = 0.25;
	private static final double MAX = 0.75;

	/**
	 * Indexed by side 0 to 5. The bar's two end faces (sides 4 and 5 for X, sides 2 and 3 for Z)
	 * use slots 0 and 1, and every lengthwise face uses slot 2.
	 */
	private static final byte[] TBS_X = { 2, 2, 2, 2, 0, 1 };
	private static final byte[] TBS_Z = { 2, 2, 0, 1, 2, 2 };

	private boolean alongX() {
		return getMultiTileEntityID() == DrillBlocks.HORIZ_ROD_X_ID;
	}

	@Override public ITexture getTexture2(Block aBlock, int aRenderPass, byte aSide, boolean[] aShouldSideBeRendered) {
		if (!aShouldSideBeRendered[aSide]) return null;

		boolean alongX = alongX();
		byte tbs = (alongX ? TBS_X : TBS_Z)[aSide];

		// Slot tbs is tinted with mRGBa, and slot tbs+3 is stacked untinted over it.
		ITexture tTexture = BlockTextureMulti.get(
				BlockTextureDefault.get(mTextures[mDesign][tbs], mRGBa),
				BlockTextureDefault.get(mTextures[mDesign][tbs + 3])
		);

		// Lengthwise faces are wrapped in RotatedTexture: all of them on an X bar, but only sides
		// 4 and 5 on a Z bar, so a Z bar's top and bottom stay as they are.
		return tbs == 2 && (alongX || aSide > 3) ? new RotatedTexture(tTexture) : tTexture;
	}

	@Override
	public boolean isNormalCube() {
		return false;
	}

	@Override
	public boolean isSurfaceOpaque2(byte aSide) {
		return false;
	}

	@Override
	public AxisAlignedBB getCollisionBoundingBoxFromPool() {
		return alongX() ? box(0, MIN, MIN, 1, MAX, MAX)
				: box(MIN, MIN, 0, MAX, MAX, 1);
	}

	@Override
	public AxisAlignedBB getSelectedBoundingBoxFromPool() {
		return alongX() ? box(0, MIN, MIN, 1, MAX, MAX)
				: box(MIN, MIN, 0, MAX, MAX, 1);
	}

	@Override
	public void setBlockBoundsBasedOnState(Block aBlock) {
		if (alongX()) box(aBlock, 0, MIN, MIN, 1, MAX, MAX);
		else box(aBlock, MIN, MIN, 0, MAX, MAX, 1);
	}

	@Override
	public boolean setBlockBounds2(Block aBlock, int aRenderPass, boolean[] aShouldSideBeRendered) {
		if (alongX()) box(aBlock, 0, MIN, MIN, 1, MAX, MAX);
		else box(aBlock, MIN, MIN, 0, MAX, MAX, 1);
		return true;
	}

		@Override public ArrayListNoNulls<ItemStack> getDrops(int aFortune, boolean aSilkTouch) {
			return ST.arraylist();
		}

		@Override
		public boolean shouldSideBeRendered(byte aSide) {
			// End faces touch the cell boundary and defer to the parent for culling; lengthwise
			// faces are inset and always drawn.
			boolean full = alongX() ? (aSide == 4 || aSide == 5) : (aSide == 2 || aSide == 3);
			
			return !full || super.shouldSideBeRendered(aSide);
		}

	@Override
	public String getTileEntityName() {
		return "craftiffia.multiblock.rod.horizontal";
	}
}

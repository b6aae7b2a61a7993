/*
 * Defines a vertical drill-rod multiblock part. Its shape is a full-height column spanning 0.25 to
 * 0.75 on X and Z, and the same box serves as collision, selection outline and render bounds. It
 * is never a normal cube or opaque, drops nothing when broken, and always draws its four side
 * faces; top and bottom defer to the parent class.
 */
package me.nordevan;

import gregapi.block.multitileentity.IMultiTileEntity;
import gregapi.code.ArrayListNoNulls;
import gregapi.tileentity.multiblocks.MultiTileEntityMultiBlockPart;
import gregapi.util.ST;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;

public class DrillRodPart extends MultiTileEntityMultiBlockPart implements
		IMultiTileEntity.IMTE_IsNormalCube, IMultiTileEntity.IMTE_SetBlockBoundsBasedOnState,
		IMultiTileEntity.IMTE_GetCollisionBoundingBoxFromPool, IMultiTileEntity.IMTE_GetSelectedBoundingBoxFromPool,
		IMultiTileEntity.IMTE_ShouldSideBeRendered {

	/**
	 * Inset on X and Z; 0.25 to 0.75 gives a half-block-wide rod centred in its cell.
	 */
	private static final double MIN = 0.25;
	private static final double MAX = 0.75;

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
		return box(MIN, 0, MIN, MAX, 1, MAX);
	}

	@Override
	public AxisAlignedBB getSelectedBoundingBoxFromPool() {
		return box(MIN, 0, MIN, MAX, 1, MAX);
	}

	@Override
	public void setBlockBoundsBasedOnState(Block aBlock) {
		box(aBlock, MIN, 0, MIN, MAX, 1, MAX);
	}

	@Override
	public boolean setBlockBounds2(Block aBlock, int aRenderPass,
			boolean[] aShouldSideBeRendered) {
		box(aBlock, MIN, 0, MIN, MAX, 1, MAX);
		return true;
	}

	@Override
	public ArrayListNoNulls<ItemStack> getDrops(int aFortune, boolean aSilkTouch) {
		return ST.arraylist();
	}

	@Override
	public boolean shouldSideBeRendered(byte aSide) {
		// Sides 0 and 1 are bottom and top, 2 to 5 the horizontal faces, which are inset from the
		// cell edge and so are always drawn.
		return aSide > 1 || super.shouldSideBeRendered(aSide);
	}

	@Override
	public String getTileEntityName() {
		return "craftiffia.multiblock.rod";
	}
}

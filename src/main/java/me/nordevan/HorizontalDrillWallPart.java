/*
 * Defines a horizontal-drill wall part that draws every face with slot FACES_TBS[2], tinted and
 * overlaid. Whether mined or picked, it gives item 18026 of the gt.multitileentity registry
 * instead of an item of its own.
 */
package me.nordevan;

import gregapi.block.multitileentity.MultiTileEntityRegistry;
import gregapi.code.ArrayListNoNulls;
import gregapi.data.CS;
import gregapi.render.BlockTextureDefault;
import gregapi.render.BlockTextureMulti;
import gregapi.render.ITexture;
import gregapi.tileentity.multiblocks.MultiTileEntityMultiBlockPart;
import gregapi.util.ST;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;

public class HorizontalDrillWallPart extends MultiTileEntityMultiBlockPart {

	@Override
	public ITexture getTexture2(Block aBlock, int aRenderPass, byte aSide,
			boolean[] aShouldSideBeRendered) {
		if (!aShouldSideBeRendered[aSide]) return null;
			byte tbs = CS.FACES_TBS[2];
			return BlockTextureMulti.get(
					BlockTextureDefault.get(mTextures[mDesign][tbs], mRGBa),
					BlockTextureDefault.get(mTextures[mDesign][tbs + 3])
			);
	}

	/**
	 * The one source for both the drop and the pick-block result, so the two always match.
	 */
	private static ItemStack originalWall() {
		return MultiTileEntityRegistry.getRegistry("gt.multitileentity").getItem(HorizontalDrillController.DENSE_WALL);
	}

	@Override
	public ArrayListNoNulls<ItemStack> getDrops(int aFortune, boolean aSilkTouch) {
		return ST.arraylist(originalWall());
	}

	@Override
	public ItemStack getPickBlock(MovingObjectPosition aTarget) {
		return originalWall();
	}

	@Override
	public String getTileEntityName() {
		return "craftiffia.multiblock.wall.horizontal";
	}
}

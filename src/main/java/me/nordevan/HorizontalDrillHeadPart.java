/*
 * Defines a drill head part that textures one horizontal face differently: the face pointing away
 * from its target position. frontSide finds that side from the signs of the X and Z differences.
 * getTexture2 then uses slot FACES_TBS[0] on it and FACES_TBS[2] on every other face, each tinted
 * and overlaid.
 */
package me.nordevan;

import gregapi.data.CS;
import gregapi.render.BlockTextureDefault;
import gregapi.render.BlockTextureMulti;
import gregapi.render.ITexture;
import gregapi.tileentity.multiblocks.MultiTileEntityMultiBlockPart;

import net.minecraft.block.Block;

public class HorizontalDrillHeadPart extends MultiTileEntityMultiBlockPart {

	private byte frontSide() {
		// Side 6 matches no face, so with no target, or with a target offset on both axes or on
		// neither, every face gets the FACES_TBS[2] texture. Example: head at x 10, target at x 5
		// with equal z gives sx 1, sz 0, which is the side whose OFFX is +1.
		if (mTargetPos == null) return 6;
		int sx = Integer.signum(field_145851_c - mTargetPos.field_71574_a);
		int sz = Integer.signum(field_145849_e - mTargetPos.field_71573_c);
		for (byte side : CS.ALL_SIDES_HORIZONTAL)
			if (CS.OFFX[side] == sx && CS.OFFZ[side] == sz) return side;
		return 6;
	}

	@Override
	public ITexture getTexture2(Block aBlock, int aRenderPass, byte aSide,
			boolean[] aShouldSideBeRendered) {
		if (!aShouldSideBeRendered[aSide]) return null;
		byte tbs = aSide == frontSide() ? CS.FACES_TBS[0] : CS.FACES_TBS[2];
		return BlockTextureMulti.get(
				BlockTextureDefault.get(mTextures[mDesign][tbs], mRGBa),
				BlockTextureDefault.get(mTextures[mDesign][tbs + 3])
		);
	}

	@Override
	public String getTileEntityName() {
		return "craftiffia.multiblock.head.horizontal";
	}
}

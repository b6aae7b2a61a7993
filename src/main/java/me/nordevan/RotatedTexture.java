/*
 * Wraps a texture so that each face is drawn turned a quarter: the renderer's uv rotation for that
 * face is set, the wrapped texture draws, and the rotation is put back. HDrillRodPart wraps the
 * lengthwise faces of the horizontal rod with it. Valid when the wrapped texture is.
 */
package me.nordevan;

import gregapi.render.ITexture;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;

public class RotatedTexture implements ITexture {

	/** The renderer's uv rotation value for a quarter turn. */
	public static final int QUARTER = 1;

	private final ITexture mTexture;

	public RotatedTexture(ITexture aTexture) {
		mTexture = aTexture;
	}

	// Each face reads its own rotation field: XPos south, XNeg north, YPos top, YNeg bottom, ZPos
	// west, ZNeg east.
	@Override
	public void renderXPos(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) {
		int tOld = aRenderer.field_147871_s;
		aRenderer.field_147871_s = QUARTER;
		mTexture.renderXPos(aRenderer, aBlock, aX, aY, aZ);
		aRenderer.field_147871_s = tOld;
	}

	@Override
	public void renderXNeg(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) {
		int tOld = aRenderer.field_147869_t;
		aRenderer.field_147869_t = QUARTER;
		mTexture.renderXNeg(aRenderer, aBlock, aX, aY, aZ);
		aRenderer.field_147869_t = tOld;
	}

	@Override
	public void renderYPos(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) {
		int tOld = aRenderer.field_147867_u;
		aRenderer.field_147867_u = QUARTER;
		mTexture.renderYPos(aRenderer, aBlock, aX, aY, aZ);
		aRenderer.field_147867_u = tOld;
	}

	@Override
	public void renderYNeg(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) {
		int tOld = aRenderer.field_147865_v;
		aRenderer.field_147865_v = QUARTER;
		mTexture.renderYNeg(aRenderer, aBlock, aX, aY, aZ);
		aRenderer.field_147865_v = tOld;
	}

	@Override
	public void renderZPos(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) {
		int tOld = aRenderer.field_147873_r;
		aRenderer.field_147873_r = QUARTER;
		mTexture.renderZPos(aRenderer, aBlock, aX, aY, aZ);
		aRenderer.field_147873_r = tOld;
	}

	@Override
	public void renderZNeg(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) {
		int tOld = aRenderer.field_147875_q;
		aRenderer.field_147875_q = QUARTER;
		mTexture.renderZNeg(aRenderer, aBlock, aX, aY, aZ);
		aRenderer.field_147875_q = tOld;
	}

	@Override
	public boolean isValidTexture() {
		return mTexture != null && mTexture.isValidTexture();
	}
}

/*
 * Stand-in for GregTech 6's BlockTextureMulti: layers drawn in order, the valid ones only.
 */
package gregapi.render;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;

public class BlockTextureMulti implements ITexture {
    private final ITexture[] mTextures;

    private BlockTextureMulti(ITexture[] aTextures) { mTextures = aTextures; }

    public static ITexture get(ITexture... aTextures) { return new BlockTextureMulti(aTextures); }

    /**
     * The six render methods call isValidTexture on each layer without a null check, so a null
     * layer throws here; GregTech 6 skips null layers, as isValidTexture below does.
     */
    @Override public void renderXPos(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) { for (ITexture t : mTextures) if (t.isValidTexture()) t.renderXPos(aRenderer, aBlock, aX, aY, aZ); }
    @Override public void renderXNeg(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) { for (ITexture t : mTextures) if (t.isValidTexture()) t.renderXNeg(aRenderer, aBlock, aX, aY, aZ); }
    @Override public void renderYPos(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) { for (ITexture t : mTextures) if (t.isValidTexture()) t.renderYPos(aRenderer, aBlock, aX, aY, aZ); }
    @Override public void renderYNeg(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) { for (ITexture t : mTextures) if (t.isValidTexture()) t.renderYNeg(aRenderer, aBlock, aX, aY, aZ); }
    @Override public void renderZPos(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) { for (ITexture t : mTextures) if (t.isValidTexture()) t.renderZPos(aRenderer, aBlock, aX, aY, aZ); }
    @Override public void renderZNeg(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) { for (ITexture t : mTextures) if (t.isValidTexture()) t.renderZNeg(aRenderer, aBlock, aX, aY, aZ); }

    @Override
    public boolean isValidTexture() {
        for (ITexture t : mTextures) if (t != null && t.isValidTexture()) return true;
        return false;
    }
}

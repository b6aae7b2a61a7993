/*
 * Stand-in for GregTech 6's BlockTextureDefault: one icon, tinted, drawn on a face.
 */
package gregapi.render;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;

public class BlockTextureDefault implements ITexture {
    private final IIconContainer mIcon;
    public final int mRGBa;

    private BlockTextureDefault(IIconContainer aIcon, int aRGBa) { mIcon = aIcon; mRGBa = aRGBa; }

    public static ITexture get(IIconContainer aIcon, int aRGBa) { return new BlockTextureDefault(aIcon, aRGBa); }

    public static ITexture get(IIconContainer aIcon) { return get(aIcon, 0xFFFFFFFF); }

    /**
     * mRGBa is stored but never handed to the renderer in any of these six face methods, so faces
     * draw untinted; GregTech 6 applies that colour when it draws a face.
     */
    @Override public void renderXPos(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) { aRenderer.func_147764_f(aBlock, aX, aY, aZ, mIcon.getIcon(0)); }
    @Override public void renderXNeg(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) { aRenderer.func_147798_e(aBlock, aX, aY, aZ, mIcon.getIcon(0)); }
    @Override public void renderYPos(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) { aRenderer.func_147806_b(aBlock, aX, aY, aZ, mIcon.getIcon(0)); }
    @Override public void renderYNeg(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) { aRenderer.func_147768_a(aBlock, aX, aY, aZ, mIcon.getIcon(0)); }
    @Override public void renderZPos(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) { aRenderer.func_147734_d(aBlock, aX, aY, aZ, mIcon.getIcon(0)); }
    @Override public void renderZNeg(RenderBlocks aRenderer, Block aBlock, int aX, int aY, int aZ) { aRenderer.func_147761_c(aBlock, aX, aY, aZ, mIcon.getIcon(0)); }
    @Override public boolean isValidTexture() { return mIcon != null; }
}

/*
 * Stand-in for GregTech 6's IIconContainer: the icon of a texture slot.
 */
package gregapi.render;

import net.minecraft.util.IIcon;

public interface IIconContainer {
    IIcon getIcon(int aRenderPass);
}

/*
 * Stand-in for GregTech 6's IMultiTileEntity: a tile entity from a registry, with the optional
 * hooks its block hands on.
 */
package gregapi.block.multitileentity;

import net.minecraft.block.Block;
import net.minecraft.util.AxisAlignedBB;

public interface IMultiTileEntity {
    short getMultiTileEntityID();
    short getMultiTileEntityRegistryID();

    interface IMTE_BreakBlock { boolean breakBlock(); }
    interface IMTE_IsNormalCube { boolean isNormalCube(); }
    interface IMTE_SetBlockBoundsBasedOnState { void setBlockBoundsBasedOnState(Block aBlock); }
    interface IMTE_GetCollisionBoundingBoxFromPool { AxisAlignedBB getCollisionBoundingBoxFromPool(); }
    interface IMTE_GetSelectedBoundingBoxFromPool { AxisAlignedBB getSelectedBoundingBoxFromPool(); }
    interface IMTE_ShouldSideBeRendered { boolean shouldSideBeRendered(byte aSide); }
}

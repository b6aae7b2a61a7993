/*
 * Stand-in for GregTech 6's ITileEntityMultiBlockController and its structure check helper.
 */
package gregapi.tileentity.multiblocks;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChunkCoordinates;

public interface ITileEntityMultiBlockController {
    class Util {
        /** True when the part at the controller's position plus the offset has that id and registry id; it then gets the controller as target, with the design and mode. */
        public static boolean checkAndSetTargetOffset(ITileEntityMultiBlockController aController, int aOffsetX, int aOffsetY, int aOffsetZ, int aID, int aRegistryID,
                int aDesign, int aMode, ChunkCoordinates aCoordinates, Entity aPlayer, IInventory aInventory) {
            TileEntity tController = (TileEntity) aController;
            TileEntity tTile = tController.field_145850_b.func_147438_o(tController.field_145851_c + aOffsetX, tController.field_145848_d + aOffsetY, tController.field_145849_e + aOffsetZ);
            if (!(tTile instanceof MultiTileEntityMultiBlockPart)) return false;
            MultiTileEntityMultiBlockPart tPart = (MultiTileEntityMultiBlockPart) tTile;
            if (tPart.getMultiTileEntityID() != aID || tPart.getMultiTileEntityRegistryID() != aRegistryID) return false;
            tPart.setTarget(aController, aDesign, aMode);
            return true;
        }
    }
}

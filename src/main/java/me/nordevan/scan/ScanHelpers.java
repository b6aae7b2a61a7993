/*
 * Static helpers for scanning that resolve a tile entity's PrefixBlock and turn a material's solid
 * colour into a packed int.
 */
package me.nordevan.scan;

import gregapi.block.prefixblock.PrefixBlock;
import gregapi.block.prefixblock.PrefixBlockTileEntity;
import gregapi.oredict.OreDictMaterial;
import gregapi.util.UT;

import me.nordevan.Craftiffia;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ScanHelpers {

    public static PrefixBlock prefixBlock(TileEntity aTile) {
        PrefixBlock tBlock = null;
        // Both casts can throw, and so can a null aTile; any exception is logged and null is
        // returned, so callers must check for null.
        try {
            PrefixBlockTileEntity tTile = (PrefixBlockTileEntity) aTile;
            World tWorld = aTile.func_145831_w();
            tBlock = (PrefixBlock) tWorld.func_147439_a(tTile.field_145851_c, tTile.field_145848_d, tTile.field_145849_e);
        } catch (Exception e) {
            Craftiffia.LOG.error("Not a PrefixBlock");
        }
        return tBlock;
    }

    /**
     * Packs the material's mRGBaSolid through UT.Code.getRGBaInt; a null aMat throws.
     */
    public static int col(OreDictMaterial aMat) {
        return UT.Code.getRGBaInt(aMat.mRGBaSolid);
    }
}

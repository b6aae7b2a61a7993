/*
 * Stand-in for GregTech 6's PrefixBlock: a block of one prefix (an ore, say) whose tile entity
 * holds the material; it drops itself with the material id as damage.
 */
package gregapi.block.prefixblock;

import gregapi.oredict.OreDictPrefix;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class PrefixBlock extends Block {
    public final OreDictPrefix mPrefix;

    public PrefixBlock(String aName, OreDictPrefix aPrefix) {
        super(Material.field_151576_e);
        func_149663_c(aName);
        mPrefix = aPrefix;
    }

    /** Places the block with a tile entity holding the material id. */
    public boolean placeBlock(World aWorld, int aX, int aY, int aZ, short aMetaData) {
        aWorld.func_147465_d(aX, aY, aZ, this, 0, 3);
        PrefixBlockTileEntity tTile = new PrefixBlockTileEntity();
        tTile.mMetaData = aMetaData;
        aWorld.func_147455_a(aX, aY, aZ, tTile);
        return true;
    }

    @Override
    public ArrayList<ItemStack> getDrops(World aWorld, int aX, int aY, int aZ, int aMeta, int aFortune) {
        ArrayList<ItemStack> rDrops = new ArrayList<>();
        TileEntity tTile = aWorld.func_147438_o(aX, aY, aZ);
        if (tTile instanceof PrefixBlockTileEntity) rDrops.add(new ItemStack(this, 1, ((PrefixBlockTileEntity) tTile).mMetaData));
        return rDrops;
    }
}

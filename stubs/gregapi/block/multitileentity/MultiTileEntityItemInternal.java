/*
 * Stand-in for GregTech 6's MultiTileEntityItemInternal: the item of a registry; its damage is
 * the entry id, and its tooltip comes from a tile entity of that entry.
 */
package gregapi.block.multitileentity;

import gregapi.tileentity.multiblocks.TileEntityBase10MultiBlockBase;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class MultiTileEntityItemInternal extends Item {
    public final MultiTileEntityRegistry mRegistry;

    public MultiTileEntityItemInternal(MultiTileEntityRegistry aRegistry) { mRegistry = aRegistry; }

    @Override
    public String func_77653_i(ItemStack aStack) { return mRegistry.getLocal(aStack.func_77960_j()); }

    @Override
    public int getItemStackLimit(ItemStack aStack) { return mRegistry.getStackSize(aStack.func_77960_j()); }

    @Override
    public void func_77624_a(ItemStack aStack, EntityPlayer aPlayer, List<String> aList, boolean aF3_H) {
        TileEntity tTile = mRegistry.getNewTileEntity(aStack.func_77960_j());
        if (tTile instanceof TileEntityBase10MultiBlockBase) ((TileEntityBase10MultiBlockBase) tTile).addToolTips(aList, aStack, aF3_H);
    }
}

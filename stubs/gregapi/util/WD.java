/*
 * Stand-in for GregTech 6's WD: places what a stack stands for, a multi-tile entity (its block and
 * a new tile entity of the registered class) or a plain block with the stack's damage as meta.
 */
package gregapi.util;

import gregapi.block.multitileentity.MultiTileEntityItemInternal;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class WD {
    public static boolean set(World aWorld, int aX, int aY, int aZ, ItemStack aStack) {
        if (aStack == null) return false;
        if (aStack.func_77973_b() instanceof MultiTileEntityItemInternal) {
            MultiTileEntityItemInternal tItem = (MultiTileEntityItemInternal) aStack.func_77973_b();
            TileEntity tTile = tItem.mRegistry.getNewTileEntity(aStack.func_77960_j());
            aWorld.func_147465_d(aX, aY, aZ, tItem.mRegistry.getBlock(aStack.func_77960_j()), 0, 3);
            aWorld.func_147455_a(aX, aY, aZ, tTile);
            return true;
        }
        if (aStack.func_77973_b() instanceof ItemBlock) return aWorld.func_147465_d(aX, aY, aZ, ((ItemBlock) aStack.func_77973_b()).field_150939_a, aStack.func_77960_j(), 3);
        return false;
    }
}

/*
 * Stand-in for GregTech 6's ST: making, comparing, listing and moving item stacks.
 */
package gregapi.util;

import cpw.mods.fml.common.registry.GameRegistry;

import gregapi.code.ArrayListNoNulls;
import gregapi.code.ModData;
import gregapi.tileentity.delegate.DelegatorTileEntity;
import gregapi.tileentity.multiblocks.TileEntityBase10MultiBlockBase;

import java.util.Objects;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ST {
    public static ItemStack make(Item aItem, long aSize, long aMeta) { return aItem == null ? null : new ItemStack(aItem, (int) aSize, (int) aMeta); }

    /** An item of another mod by its registry name; null when that mod is not loaded. */
    public static ItemStack make(ModData aMod, String aName, long aSize, long aMeta) { return aMod.mLoaded ? make(GameRegistry.findItem(aMod.mID, aName), aSize, aMeta) : null; }

    public static boolean equal(ItemStack aStack1, ItemStack aStack2, boolean aIgnoreNBT) {
        return aStack1 != null && aStack2 != null && aStack1.func_77973_b() == aStack2.func_77973_b() && aStack1.func_77960_j() == aStack2.func_77960_j()
            && (aIgnoreNBT || Objects.equals(aStack1.func_77978_p(), aStack2.func_77978_p()));
    }

    public static ArrayListNoNulls<ItemStack> arraylist(ItemStack... aStacks) {
        ArrayListNoNulls<ItemStack> rList = new ArrayListNoNulls<>();
        for (ItemStack tStack : aStacks) rList.add(tStack);
        return rList;
    }

    private static boolean canExtract(DelegatorTileEntity<?> aFrom, int aSlot, ItemStack aStack) {
        return !(aFrom.mTileEntity instanceof TileEntityBase10MultiBlockBase) || ((TileEntityBase10MultiBlockBase) aFrom.mTileEntity).canExtractItem2(aSlot, aStack, aFrom.mSideOfTileEntity);
    }

    private static boolean canInsert(DelegatorTileEntity<?> aTo, int aSlot, ItemStack aStack) {
        return !(aTo.mTileEntity instanceof TileEntityBase10MultiBlockBase) || ((TileEntityBase10MultiBlockBase) aTo.mTileEntity).canInsertItem2(aSlot, aStack, aTo.mSideOfTileEntity);
    }

    /** Moves the first stack that can leave the source into the target, as far as it fits; returns the count moved. */
    public static long move(DelegatorTileEntity<?> aFrom, DelegatorTileEntity<?> aTo) {
        if (!(aFrom.mTileEntity instanceof IInventory) || !(aTo.mTileEntity instanceof IInventory)) return 0;
        IInventory tFrom = (IInventory) aFrom.mTileEntity, tTo = (IInventory) aTo.mTileEntity;
        for (int i = 0; i < tFrom.func_70302_i_(); i++) {
            ItemStack tStack = tFrom.func_70301_a(i);
            if (tStack == null || !canExtract(aFrom, i, tStack)) continue;
            long rMoved = 0;
            for (int j = 0; j < tTo.func_70302_i_() && tStack.field_77994_a > 0; j++) {
                if (!canInsert(aTo, j, tStack)) continue;
                ItemStack tSlot = tTo.func_70301_a(j);
                // A merge here is capped only by the item's own maximum stack size; Minecraft's
                // IInventory also sets a per-inventory slot limit (getInventoryStackLimit), which
                // this stub has no way to read.
                int tMove = tSlot == null ? tStack.field_77994_a : equal(tSlot, tStack, false) ? Math.min(tSlot.func_77976_d() - tSlot.field_77994_a, tStack.field_77994_a) : 0;
                if (tMove <= 0) continue;
                if (tSlot == null) { tSlot = tStack.func_77946_l(); tSlot.field_77994_a = 0; tTo.func_70299_a(j, tSlot); }
                tSlot.field_77994_a += tMove;
                tStack.field_77994_a -= tMove;
                rMoved += tMove;
            }
            if (tStack.field_77994_a <= 0) tFrom.func_70299_a(i, null);
            if (rMoved > 0) return rMoved;
        }
        return 0;
    }
}

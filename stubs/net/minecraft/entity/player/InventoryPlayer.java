/*
 * Stand-in for Minecraft 1.7.10's InventoryPlayer: 36 slots, 0 to 8 the hotbar.
 */
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public final ItemStack[] field_70462_a = new ItemStack[36];

    /**
     * Gives 36, the main slots only; Minecraft also counts the 4 armour slots, for 40.
     */
    @Override public int func_70302_i_() { return field_70462_a.length; }
    @Override public ItemStack func_70301_a(int aSlot) { return field_70462_a[aSlot]; }
    @Override public void func_70299_a(int aSlot, ItemStack aStack) { field_70462_a[aSlot] = aStack; }
}

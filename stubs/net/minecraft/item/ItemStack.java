/*
 * Stand-in for Minecraft 1.7.10's ItemStack: item, size, damage and tag, copied and saved to NBT.
 */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    int field_77991_e;
    private final Item mItem;
    public NBTTagCompound field_77990_d;

    public ItemStack(Block aBlock) { this(aBlock, 1, 0); }
    public ItemStack(Block aBlock, int aSize, int aMeta) { this(Item.func_150898_a(aBlock), aSize, aMeta); }
    public ItemStack(Item aItem, int aSize, int aMeta) { mItem = aItem; field_77994_a = aSize; field_77991_e = aMeta; }

    /** getItem */
    public Item func_77973_b() { return mItem; }
    /** getItemDamage */
    public int func_77960_j() { return field_77991_e; }
    /** getMaxStackSize */
    public int func_77976_d() { return mItem.getItemStackLimit(this); }
    /** getTagCompound */
    public NBTTagCompound func_77978_p() { return field_77990_d; }
    /** setTagCompound */
    public void func_77982_d(NBTTagCompound aTag) { field_77990_d = aTag; }
    /** getDisplayName */
    public String func_82833_r() { return mItem.func_77653_i(this); }

    /** copy */
    public ItemStack func_77946_l() {
        ItemStack rCopy = new ItemStack(mItem, field_77994_a, field_77991_e);
        if (field_77990_d != null) rCopy.field_77990_d = field_77990_d.func_74737_b();
        return rCopy;
    }

    /** writeToNBT */
    public NBTTagCompound func_77955_b(NBTTagCompound aNBT) {
        // Stores id, Count and Damage as ints, whereas Minecraft writes a short, a byte and a
        // short, so values beyond those ranges are not cut here.
        aNBT.func_74768_a("id", Item.func_150891_b(mItem));
        aNBT.func_74768_a("Count", field_77994_a);
        aNBT.func_74768_a("Damage", field_77991_e);
        if (field_77990_d != null) aNBT.func_74782_a("tag", field_77990_d);
        return aNBT;
    }

    /** loadItemStackFromNBT */
    public static ItemStack func_77949_a(NBTTagCompound aNBT) {
        Item tItem = Item.func_150899_d(aNBT.func_74762_e("id"));
        if (tItem == null) return null;
        ItemStack rStack = new ItemStack(tItem, aNBT.func_74762_e("Count"), aNBT.func_74762_e("Damage"));
        if (aNBT.func_74764_b("tag")) rStack.field_77990_d = aNBT.func_74775_l("tag");
        return rStack;
    }

    /**
     * Uses the display name, whereas Minecraft's toString uses the unlocalized name.
     */
    @Override
    public String toString() { return field_77994_a + "x" + func_82833_r() + "@" + field_77991_e; }
}

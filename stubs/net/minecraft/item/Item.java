/*
 * Stand-in for Minecraft 1.7.10's Item (with Forge's getDamage and getIcon): every item gets a
 * numeric id in creation order, which stacks save to NBT; the hooks a player's use calls.
 */
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Item {
    private static final List<Item> ITEMS = new ArrayList<>();
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<>();

    public CreativeTabs field_77701_a;
    protected IIcon field_77791_bV;
    protected int field_77777_bU = 64;
    private String mName = "unnamed";

    public Item() { ITEMS.add(this); }

    /** getIdFromItem */
    public static int func_150891_b(Item aItem) { return ITEMS.indexOf(aItem); }
    /** getItemById */
    public static Item func_150899_d(int aID) { return aID >= 0 && aID < ITEMS.size() ? ITEMS.get(aID) : null; }
    /** getItemFromBlock: null for a block that has no item of its own, such as sugar cane. */
    public static Item func_150898_a(Block aBlock) { return aBlock == Blocks.field_150436_aH ? null : BLOCK_ITEMS.computeIfAbsent(aBlock, ItemBlock::new); }

    /** setUnlocalizedName */
    public Item func_77655_b(String aName) { mName = aName; return this; }
    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs aTab) { field_77701_a = aTab; return this; }
    /** getItemStackDisplayName */
    public String func_77653_i(ItemStack aStack) { return "item." + mName; }
    public int getItemStackLimit(ItemStack aStack) { return field_77777_bU; }
    public int getDamage(ItemStack aStack) { return aStack.field_77991_e; }
    /** registerIcons */
    public void func_94581_a(IIconRegister aRegister) { field_77791_bV = aRegister.func_94245_a(mName); }
    /** getIconIndex */
    public IIcon func_77650_f(ItemStack aStack) { return field_77791_bV; }
    public IIcon getIcon(ItemStack aStack, int aRenderPass) { return func_77650_f(aStack); }
    /** onItemRightClick */
    public ItemStack func_77659_a(ItemStack aStack, World aWorld, EntityPlayer aPlayer) { return aStack; }
    /** addInformation: the tooltip lines under the name. */
    public void func_77624_a(ItemStack aStack, EntityPlayer aPlayer, List<String> aList, boolean aF3_H) {}
}

/*
 * Stand-in for Forge 1.7.10's OreDictionary: names with numeric ids, each holding item stacks.
 */
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
    private static final List<String> NAMES = new ArrayList<>();
    private static final List<List<ItemStack>> STACKS = new ArrayList<>();

    public static int getOreID(String aName) {
        int rID = NAMES.indexOf(aName);
        if (rID < 0) { NAMES.add(aName); STACKS.add(new ArrayList<>()); rID = NAMES.size() - 1; }
        return rID;
    }

    public static String getOreName(int aID) { return aID >= 0 && aID < NAMES.size() ? NAMES.get(aID) : "Unknown"; }

    public static List<ItemStack> getOres(String aName) { return STACKS.get(getOreID(aName)); }

    public static void registerOre(String aName, ItemStack aStack) { getOres(aName).add(aStack.func_77946_l()); }

    /** The ids of every name holding this item at this damage or at the wildcard; a stack without an item is refused. */
    public static int[] getOreIDs(ItemStack aStack) {
        if (aStack == null || aStack.func_77973_b() == null) throw new IllegalArgumentException("Stack has no item");
        List<Integer> tIDs = new ArrayList<>();
        for (int i = 0; i < STACKS.size(); i++) for (ItemStack tStack : STACKS.get(i))
            if (tStack.func_77973_b() == aStack.func_77973_b() && (tStack.func_77960_j() == WILDCARD_VALUE || tStack.func_77960_j() == aStack.func_77960_j())) { tIDs.add(i); break; }
        int[] rIDs = new int[tIDs.size()];
        for (int i = 0; i < rIDs.length; i++) rIDs[i] = tIDs.get(i);
        return rIDs;
    }
}

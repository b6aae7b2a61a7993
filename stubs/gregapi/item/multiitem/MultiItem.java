/*
 * Stand-in for GregTech 6's MultiItem: one item whose metadata values each have a name, a
 * tooltip, behaviours and an optional energy stat; right-click and tooltips go to the behaviours
 * of the stack's metadata.
 */
package gregapi.item.multiitem;

import gregapi.code.TagData;
import gregapi.item.multiitem.behaviors.IBehavior;
import gregapi.item.multiitem.energy.EnergyStat;
import gregapi.util.ST;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class MultiItem extends Item {
    public final String mModID;
    public final Map<Integer, String[]> mNamesAndTooltips = new HashMap<>();
    public final Map<Integer, List<IBehavior>> mItemBehaviors = new HashMap<>();
    public final Map<Integer, EnergyStat> mElectricStats = new HashMap<>();
    public IIcon[][] mIconList = new IIcon[32767][1];

    public MultiItem(String aModID, String aUnlocalized) { mModID = aModID; func_77655_b(aUnlocalized); }

    public ItemStack addItem(int aID, String aEnglish, String aToolTip, Object... aData) {
        mNamesAndTooltips.put(aID, new String[]{aEnglish, aToolTip});
        for (Object tData : aData) {
            if (tData instanceof IBehavior) mItemBehaviors.computeIfAbsent(aID, k -> new ArrayList<>()).add((IBehavior) tData);
            if (tData instanceof EnergyStat) mElectricStats.put(aID, (EnergyStat) tData);
        }
        return ST.make(this, 1, aID);
    }

    public EnergyStat getEnergyStats(ItemStack aStack) { return mElectricStats.get(getDamage(aStack)); }

    /** True when the stack holds aAmount of that energy; with aDoUse it is drawn. */
    public boolean useEnergy(TagData aType, ItemStack aStack, long aAmount, EntityPlayer aPlayer, IInventory aInventory, World aWorld, int aX, int aY, int aZ, boolean aDoUse) {
        EnergyStat tStat = getEnergyStats(aStack);
        if (tStat == null || tStat.mType != aType || tStat.getEnergyStored(aStack) < aAmount) return false;
        if (aDoUse) tStat.setEnergyStored(aStack, tStat.getEnergyStored(aStack) - aAmount);
        return true;
    }

    @Override
    public ItemStack func_77659_a(ItemStack aStack, World aWorld, EntityPlayer aPlayer) {
        for (IBehavior tBehavior : mItemBehaviors.getOrDefault(getDamage(aStack), new ArrayList<>())) aStack = tBehavior.onItemRightClick(this, aStack, aWorld, aPlayer);
        return aStack;
    }

    @Override
    public String func_77653_i(ItemStack aStack) { return mNamesAndTooltips.containsKey(getDamage(aStack)) ? mNamesAndTooltips.get(getDamage(aStack))[0] : super.func_77653_i(aStack); }

    @Override
    public void func_77624_a(ItemStack aStack, EntityPlayer aPlayer, List<String> aList, boolean aF3_H) {
        String[] tName = mNamesAndTooltips.get(getDamage(aStack));
        if (tName != null && !tName[1].isEmpty()) aList.add(tName[1]);
        for (IBehavior tBehavior : mItemBehaviors.getOrDefault(getDamage(aStack), new ArrayList<>())) tBehavior.getAdditionalToolTips(this, aList, aStack);
        EnergyStat tStat = getEnergyStats(aStack);
        if (tStat != null) aList.add("Energy: " + tStat.getEnergyStored(aStack) + " / " + tStat.mCapacity + " " + tStat.mType.getLocalisedChatNameShort());
    }
}

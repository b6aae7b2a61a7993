/*
 * Stand-in for GregTech 6's EnergyStat: an electric item's energy type and capacity; the
 * charge lives in the stack's NBT under "gt.energy".
 */
package gregapi.item.multiitem.energy;

import gregapi.code.TagData;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class EnergyStat {
    public final TagData mType;
    public final long mCapacity;

    private EnergyStat(TagData aType, long aCapacity) { mType = aType; mCapacity = aCapacity; }

    public static EnergyStat makeTool(TagData aType, long aCapacity, long aVoltage, long aSizeOut, ItemStack aEmptyStack) { return new EnergyStat(aType, aCapacity); }

    public long getEnergyStored(ItemStack aStack) { return aStack.func_77978_p() == null ? 0 : aStack.func_77978_p().func_74763_f("gt.energy"); }

    public void setEnergyStored(ItemStack aStack, long aEnergy) {
        if (aStack.func_77978_p() == null) aStack.func_77982_d(new NBTTagCompound());
        aStack.func_77978_p().func_74772_a("gt.energy", Math.max(0, Math.min(mCapacity, aEnergy)));
    }
}

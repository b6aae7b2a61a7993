/*
 * Stand-in for GregTech 6's UT: array and colour code, NBT building, chat to a player.
 */
package gregapi.util;

import gregapi.code.TagData;
import gregapi.oredict.OreDictMaterial;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;

public class UT {
    public static class Code {
        public static boolean exists(long aIndex, Object[] aArray) { return aArray != null && aIndex >= 0 && aIndex < aArray.length && aArray[(int) aIndex] != null; }

        /** ARGB from red, green, blue and alpha. */
        public static int getRGBaInt(short[] aRGBa) { return (aRGBa[3] & 255) << 24 | (aRGBa[0] & 255) << 16 | (aRGBa[1] & 255) << 8 | (aRGBa[2] & 255); }
    }

    public static class NBT {
        public static NBTTagCompound setNumber(NBTTagCompound aNBT, String aKey, long aValue) { aNBT.func_74772_a(aKey, aValue); return aNBT; }

        /** A compound from a first key and value, then more key/value pairs. */
        public static NBTTagCompound make(String aKey, Object aValue, Object... aPairs) {
            NBTTagCompound rNBT = new NBTTagCompound();
            put(rNBT, aKey, aValue);
            for (int i = 0; i + 1 < aPairs.length; i += 2) put(rNBT, (String) aPairs[i], aPairs[i + 1]);
            return rNBT;
        }

        private static void put(NBTTagCompound aNBT, String aKey, Object aValue) {
            // Only float, int, long, material and tag values keep their own kind here; anything
            // else, a Boolean or null included, is stored as its string, whereas GregTech 6 stores
            // booleans as booleans.
            if (aValue instanceof Float) aNBT.func_74776_a(aKey, (Float) aValue);
            else if (aValue instanceof Integer) aNBT.func_74768_a(aKey, (Integer) aValue);
            else if (aValue instanceof Long) aNBT.func_74772_a(aKey, (Long) aValue);
            else if (aValue instanceof OreDictMaterial) aNBT.func_74768_a(aKey, ((OreDictMaterial) aValue).mID);
            else if (aValue instanceof TagData) aNBT.func_74778_a(aKey, ((TagData) aValue).mName);
            else aNBT.func_74778_a(aKey, String.valueOf(aValue));
        }
    }

    public static class Entities {
        public static void sendchat(EntityPlayer aPlayer, String... aLines) { for (String tLine : aLines) aPlayer.func_145747_a(new ChatComponentText(tLine)); }
    }
}

/*
 * Stand-in for Minecraft 1.7.10's NBTTagCompound: named values (numbers, booleans, strings and
 * nested compounds); an absent key reads as 0, false, "" or an empty compound.
 */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> mTags = new LinkedHashMap<>();

    private Number number(String aKey) { Object tValue = mTags.get(aKey); return tValue instanceof Number ? (Number) tValue : 0; }

    /** hasKey */
    public boolean func_74764_b(String aKey) { return mTags.containsKey(aKey); }
    /** getInteger */
    public int func_74762_e(String aKey) { return number(aKey).intValue(); }
    /** getLong */
    public long func_74763_f(String aKey) { return number(aKey).longValue(); }
    /** getBoolean */
    public boolean func_74767_n(String aKey) { return Boolean.TRUE.equals(mTags.get(aKey)); }
    /** getString */
    public String func_74779_i(String aKey) { Object tValue = mTags.get(aKey); return tValue == null ? "" : String.valueOf(tValue); }
    /** getCompoundTag */
    public NBTTagCompound func_74775_l(String aKey) { Object tValue = mTags.get(aKey); return tValue instanceof NBTTagCompound ? (NBTTagCompound) tValue : new NBTTagCompound(); }
    /** setInteger */
    public void func_74768_a(String aKey, int aValue) { mTags.put(aKey, aValue); }
    /** setLong */
    public void func_74772_a(String aKey, long aValue) { mTags.put(aKey, aValue); }
    /** setFloat */
    public void func_74776_a(String aKey, float aValue) { mTags.put(aKey, aValue); }
    /** setBoolean */
    public void func_74757_a(String aKey, boolean aValue) { mTags.put(aKey, aValue); }
    /** setString */
    public void func_74778_a(String aKey, String aValue) { mTags.put(aKey, aValue); }
    /** setTag */
    public void func_74782_a(String aKey, NBTTagCompound aValue) { mTags.put(aKey, aValue); }

    /** copy: nested compounds are copied too. */
    public NBTTagCompound func_74737_b() {
        NBTTagCompound rCopy = new NBTTagCompound();
        for (Map.Entry<String, Object> tEntry : mTags.entrySet())
            rCopy.mTags.put(tEntry.getKey(), tEntry.getValue() instanceof NBTTagCompound ? ((NBTTagCompound) tEntry.getValue()).func_74737_b() : tEntry.getValue());
        return rCopy;
    }

    /** Copies every value of another compound over this one's. */
    public void merge(NBTTagCompound aOther) { mTags.putAll(aOther.func_74737_b().mTags); }

    @Override
    public boolean equals(Object aOther) { return aOther instanceof NBTTagCompound && mTags.equals(((NBTTagCompound) aOther).mTags); }

    @Override
    public int hashCode() { return mTags.hashCode(); }
}

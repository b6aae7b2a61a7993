/*
 * Stand-in for GregTech 6's MultiTileEntityRegistry: named registries, each with an id, a creative
 * tab and an item; entries by id hold a name, the tile entity class, the block and the parameter
 * NBT a new tile entity starts from. "gt.multitileentity" holds GregTech's own Titanium Wall 18006
 * and Dense Titanium Wall 18026 as plain multiblock parts.
 */
package gregapi.block.multitileentity;

import gregapi.block.MaterialMachines;
import gregapi.data.MT;
import gregapi.tileentity.multiblocks.MultiTileEntityMultiBlockPart;
import gregapi.util.UT;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class MultiTileEntityRegistry {
    private static final Map<String, MultiTileEntityRegistry> BY_NAME = new HashMap<>();
    private static final Map<Integer, MultiTileEntityRegistry> BY_ID = new HashMap<>();
    private static int sNextID = 1;

    private static class Entry {
        final String mName; final Class<?> mClass; final int mStackSize; final MultiTileEntityBlock mBlock; final NBTTagCompound mParams;
        Entry(String aName, Class<?> aClass, int aStackSize, MultiTileEntityBlock aBlock, NBTTagCompound aParams) { mName = aName; mClass = aClass; mStackSize = aStackSize; mBlock = aBlock; mParams = aParams; }
    }

    public final String mNameInternal;
    private final int mID;
    public final Map<Short, CreativeTabs> mCreativeTabs = new HashMap<>();
    public final MultiTileEntityItemInternal mItem;
    private final Map<Integer, Entry> mEntries = new HashMap<>();

    public MultiTileEntityRegistry(String aNameInternal) {
        mNameInternal = aNameInternal;
        mID = sNextID++;
        BY_NAME.put(aNameInternal, this);
        BY_ID.put(mID, this);
        mCreativeTabs.put((short) 0, new CreativeTabs());
        mItem = new MultiTileEntityItemInternal(this);
    }

    static {
        MultiTileEntityRegistry tGT = new MultiTileEntityRegistry("gt.multitileentity");
        MultiTileEntityBlock tBlock = MultiTileEntityBlock.getOrCreate("gregtech", "machine", MaterialMachines.instance, Block.field_149777_j, "wrench", 0, 0, 15, true, true);
        tGT.add("Titanium Wall", "Multiblock Machines", 18006, 0, MultiTileEntityMultiBlockPart.class, MT.Ti.mToolQuality, 64, tBlock,
                UT.NBT.make("gt.material", MT.Ti, "gt.texture", "metalwall", "gt.designs", 7));
        tGT.add("Dense Titanium Wall", "Multiblock Machines", 18026, 0, MultiTileEntityMultiBlockPart.class, MT.Ti.mToolQuality, 64, tBlock,
                UT.NBT.make("gt.material", MT.Ti, "gt.texture", "metalwalldense", "gt.designs", 7));
    }

    public static MultiTileEntityRegistry getRegistry(String aNameInternal) { return BY_NAME.get(aNameInternal); }

    public static MultiTileEntityRegistry getRegistry(int aID) { return BY_ID.get(aID); }

    /** This registry's id, the one its tile entities report. */
    public int currentID() { return mID; }

    public ItemStack add(String aName, String aCategory, int aID, int aCreativeTab, Class<?> aClass, int aBlockMeta, int aStackSize, MultiTileEntityBlock aBlock, NBTTagCompound aParams) {
        // Here the category, creative tab and block meta are ignored and only the name, class,
        // stack size, block and parameters are kept, though GregTech 6 uses the rest to sort and
        // show the entry.
        mEntries.put(aID, new Entry(aName, aClass, aStackSize, aBlock, aParams));
        return getItem(aID);
    }

    public ItemStack getItem(int aID) { return mEntries.containsKey(aID) ? new ItemStack(mItem, 1, aID) : null; }

    public String getLocal(int aID) { return mEntries.containsKey(aID) ? mEntries.get(aID).mName : "Unknown"; }

    public int getStackSize(int aID) { return mEntries.containsKey(aID) ? mEntries.get(aID).mStackSize : 64; }

    public MultiTileEntityBlock getBlock(int aID) { return mEntries.get(aID).mBlock; }

    public NBTTagCompound getParams(int aID) { return mEntries.containsKey(aID) ? mEntries.get(aID).mParams.func_74737_b() : new NBTTagCompound(); }

    /** A new tile entity of the entry's class, read from the entry's parameters. */
    public TileEntity getNewTileEntity(int aID) {
        try {
            TileEntity rTile = (TileEntity) mEntries.get(aID).mClass.getDeclaredConstructor().newInstance();
            // GregTech 6 sets up a new tile entity from the entry's parameter NBT. Here the tile
            // reads only the registry and entry ids, so the parameters reach it only through
            // getParams.
            NBTTagCompound tNBT = new NBTTagCompound();
            tNBT.func_74768_a("gt.mte.reg", mID);
            tNBT.func_74768_a("gt.mte.id", aID);
            rTile.func_145839_a(tNBT);
            return rTile;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Stand-in base for GregTech 6's multi-tile entities (GregTech's own chain of base classes is not
 * rebuilt): the registry id and entry id, saved with the tile entity; on reading, the entry's
 * parameters come first and the saved values over them.
 */
package gregapi.tileentity.base;

import gregapi.block.multitileentity.IMultiTileEntity;
import gregapi.block.multitileentity.MultiTileEntityRegistry;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public abstract class MultiTileEntityBase extends TileEntity implements IMultiTileEntity {
    protected short mMTERegistry, mMTEID;

    @Override public short getMultiTileEntityID() { return mMTEID; }
    @Override public short getMultiTileEntityRegistryID() { return mMTERegistry; }

    public abstract String getTileEntityName();

    @Override
    public void func_145839_a(NBTTagCompound aNBT) {
        super.func_145839_a(aNBT);
        mMTERegistry = (short) aNBT.func_74762_e("gt.mte.reg");
        mMTEID = (short) aNBT.func_74762_e("gt.mte.id");
        NBTTagCompound tNBT = MultiTileEntityRegistry.getRegistry(mMTERegistry).getParams(mMTEID);
        tNBT.merge(aNBT);
        readMultiTileEntity(tNBT);
    }

    @Override
    public void func_145841_b(NBTTagCompound aNBT) {
        super.func_145841_b(aNBT);
        aNBT.func_74768_a("gt.mte.reg", mMTERegistry);
        aNBT.func_74768_a("gt.mte.id", mMTEID);
        writeMultiTileEntity(aNBT);
    }

    protected void readMultiTileEntity(NBTTagCompound aNBT) {}

    protected void writeMultiTileEntity(NBTTagCompound aNBT) {}
}

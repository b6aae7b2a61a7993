/*
 * Stand-in for GregTech 6's PrefixBlockTileEntity: the material id of a PrefixBlock.
 */
package gregapi.block.prefixblock;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class PrefixBlockTileEntity extends TileEntity {
    public short mMetaData;

    @Override
    public void func_145839_a(NBTTagCompound aNBT) { super.func_145839_a(aNBT); mMetaData = (short) aNBT.func_74762_e("m"); }

    @Override
    public void func_145841_b(NBTTagCompound aNBT) { super.func_145841_b(aNBT); aNBT.func_74768_a("m", mMetaData); }
}

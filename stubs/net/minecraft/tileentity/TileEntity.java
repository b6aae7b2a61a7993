/*
 * Stand-in for Minecraft 1.7.10's TileEntity: world, coordinates, the invalid flag, the per-tick
 * hook and NBT saving; a saved entity is made anew from the class name under "id".
 */
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
    public World field_145850_b;
    public int field_145851_c, field_145848_d, field_145849_e;
    protected boolean field_145846_f;

    /** getWorldObj */
    public World func_145831_w() { return field_145850_b; }
    /** isInvalid */
    public boolean func_145837_r() { return field_145846_f; }
    /** invalidate */
    public void func_145843_s() { field_145846_f = true; }
    /** updateEntity: once a tick. */
    public void func_145845_h() {}

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound aNBT) {
        field_145851_c = aNBT.func_74762_e("x");
        field_145848_d = aNBT.func_74762_e("y");
        field_145849_e = aNBT.func_74762_e("z");
    }

    /** writeToNBT */
    public void func_145841_b(NBTTagCompound aNBT) {
        aNBT.func_74778_a("id", getClass().getName());
        aNBT.func_74768_a("x", field_145851_c);
        aNBT.func_74768_a("y", field_145848_d);
        aNBT.func_74768_a("z", field_145849_e);
    }

    /** createAndLoadEntity */
    public static TileEntity func_145827_c(NBTTagCompound aNBT) {
        try {
            TileEntity rTile = (TileEntity) Class.forName(aNBT.func_74779_i("id")).getDeclaredConstructor().newInstance();
            rTile.func_145839_a(aNBT);
            return rTile;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

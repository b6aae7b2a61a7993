/*
 * Stand-in for Minecraft 1.7.10's Block (with Forge's isAir and getDrops): a name, a material,
 * bounds, the default drop and the hook that removes a tile entity when the block goes.
 */
package net.minecraft.block;

import java.util.ArrayList;

import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    public static class SoundType {}
    /** Block.soundTypeMetal */
    public static final SoundType field_149777_j = new SoundType();

    public final Material field_149764_J;
    private String mName = "unnamed";
    /** Bounds: minX, minY, minZ, maxX, maxY, maxZ. */
    public double field_149759_B, field_149760_C, field_149754_D, field_149755_E = 1, field_149756_F = 1, field_149757_G = 1;

    public Block(Material aMaterial) { field_149764_J = aMaterial; }

    /** setBlockName */
    public Block func_149663_c(String aName) { mName = aName; return this; }
    /** getUnlocalizedName */
    public String func_149739_a() { return "tile." + mName; }

    /** setBlockBounds */
    public void func_149676_a(float aMinX, float aMinY, float aMinZ, float aMaxX, float aMaxY, float aMaxZ) {
        field_149759_B = aMinX; field_149760_C = aMinY; field_149754_D = aMinZ;
        field_149755_E = aMaxX; field_149756_F = aMaxY; field_149757_G = aMaxZ;
    }

    public boolean isAir(IBlockAccess aWorld, int aX, int aY, int aZ) { return field_149764_J == Material.field_151579_a; }

    public ArrayList<ItemStack> getDrops(World aWorld, int aX, int aY, int aZ, int aMeta, int aFortune) {
        ArrayList<ItemStack> rDrops = new ArrayList<>();
        rDrops.add(new ItemStack(this, 1, aMeta));
        return rDrops;
    }

    /** breakBlock: called when the block is replaced; the default removes its tile entity. */
    public void func_149749_a(World aWorld, int aX, int aY, int aZ, Block aBlock, int aMeta) {
        aWorld.func_147475_p(aX, aY, aZ);
    }
}

/*
 * Stand-in for Minecraft 1.7.10's EntityItem: a stack lying in the world.
 */
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private final ItemStack mStack;

    public EntityItem(World aWorld, double aX, double aY, double aZ, ItemStack aStack) {
        super(aWorld);
        field_70165_t = aX; field_70163_u = aY; field_70161_v = aZ;
        mStack = aStack;
    }
}

/*
 * Stand-in for Minecraft 1.7.10's IIcon: a registered texture, known by name.
 */
package net.minecraft.util;

public interface IIcon {
    /** getIconName */
    String func_94215_i();
}

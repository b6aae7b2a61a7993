/*
 * Stand-in for Minecraft 1.7.10's CreativeTabs: a tab of the creative inventory.
 */
package net.minecraft.creativetab;

public class CreativeTabs {
}

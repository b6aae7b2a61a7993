/*
 * Stand-in for Minecraft 1.7.10's CreativeTabs: a labelled tab.
 */
package net.minecraft.creativetab;

public class CreativeTabs {
    private final String mLabel;

    public CreativeTabs(String aLabel) { mLabel = aLabel; }
}

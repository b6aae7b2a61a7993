/*
 * Stand-in for Forge 1.7.10's Fluid: a fluid known by its registry name.
 */
package net.minecraftforge.fluids;

public class Fluid {
    private final String mName;

    public Fluid(String aName) { mName = aName; }

    public String getName() { return mName; }

    public int getColor() { return 0xFFFFFFFF; }
}

/*
 * Stand-in for Minecraft 1.7.10's WorldProviderSurface: the overworld, dimension 0.
 */
package net.minecraft.world;

public class WorldProviderSurface extends WorldProvider {
    public WorldProviderSurface() { field_76574_g = 0; }
}

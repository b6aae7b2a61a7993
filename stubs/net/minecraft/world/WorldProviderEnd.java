/*
 * Stand-in for Minecraft 1.7.10's WorldProviderEnd: the end, dimension 1.
 */
package net.minecraft.world;

public class WorldProviderEnd extends WorldProvider {
    public WorldProviderEnd() { field_76574_g = 1; }
}

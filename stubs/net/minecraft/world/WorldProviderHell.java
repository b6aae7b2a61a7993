/*
 * Stand-in for Minecraft 1.7.10's WorldProviderHell: the nether, dimension -1.
 */
package net.minecraft.world;

public class WorldProviderHell extends WorldProvider {
    public WorldProviderHell() { field_76574_g = -1; }
}

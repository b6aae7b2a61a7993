/*
 * Stand-in for Minecraft 1.7.10's ChunkCoordinates: a block position.
 */
package net.minecraft.util;

public class ChunkCoordinates {
    public int field_71574_a, field_71572_b, field_71573_c;

    public ChunkCoordinates(int aX, int aY, int aZ) { field_71574_a = aX; field_71572_b = aY; field_71573_c = aZ; }
}

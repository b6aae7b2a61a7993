/*
 * Stand-in for Minecraft 1.7.10's ChunkCoordIntPair: a chunk's x and z, compared by value.
 */
package net.minecraft.world;

public class ChunkCoordIntPair {
    public final int field_77276_a, field_77275_b;

    public ChunkCoordIntPair(int aX, int aZ) { field_77276_a = aX; field_77275_b = aZ; }

    @Override
    public boolean equals(Object aOther) {
        return aOther instanceof ChunkCoordIntPair && ((ChunkCoordIntPair) aOther).field_77276_a == field_77276_a && ((ChunkCoordIntPair) aOther).field_77275_b == field_77275_b;
    }

    @Override
    public int hashCode() { return 31 * field_77276_a + field_77275_b; }
}

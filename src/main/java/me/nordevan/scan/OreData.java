/*
 * One finding of a scan: the chunk, the ore's or fluid's display name, its colour and how many
 * blocks of it the chunk holds.
 */
package me.nordevan.scan;

public class OreData {

    public final int chunkX, chunkZ;
    public final String name;
    public final int color;
    public int count;

    public OreData(int aChunkX, int aChunkZ, String aName, int aColor, int aCount) {
        chunkX = aChunkX;
        chunkZ = aChunkZ;
        name = aName;
        color = aColor;
        count = aCount;
    }
}

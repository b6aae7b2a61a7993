/*
 * Writes and reads one OreData in a packet buffer: chunk x and z, the name as a length and UTF-8
 * bytes, the colour and the count, in that order.
 */
package me.nordevan.scan;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class BuffUtil {

    public static void writeOreData(ByteBuf aBuf, OreData aOre) {
        byte[] tName = aOre.name.getBytes(StandardCharsets.UTF_8);
        aBuf.writeInt(aOre.chunkX);
        aBuf.writeInt(aOre.chunkZ);
        aBuf.writeInt(tName.length);
        aBuf.writeBytes(tName);
        aBuf.writeInt(aOre.color);
        aBuf.writeInt(aOre.count);
    }

    public static OreData readOreData(ByteBuf aBuf) {
        int tChunkX = aBuf.readInt();
        int tChunkZ = aBuf.readInt();
        byte[] tName = new byte[aBuf.readInt()];
        aBuf.readBytes(tName);
        int tColor = aBuf.readInt();
        return new OreData(tChunkX, tChunkZ, new String(tName, StandardCharsets.UTF_8), tColor, aBuf.readInt());
    }
}

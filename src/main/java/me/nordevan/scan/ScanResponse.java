/*
 * Network message carrying a scan result: the x and z of the scan, its mode and chunk size, and
 * three OreData lists for scanned, bedrock and fluid results, each paired with a capability flag.
 * toBytes writes the fields in a fixed order, and fromBytes must read them back in exactly that
 * order.
 */
package me.nordevan.scan;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

public class ScanResponse implements IMessage {

    List<OreData> scannedOres;
    List<OreData> bedrockOres;
    List<OreData> fluidOres;
    int x, z, mode, chunkSize;
    boolean bedrockCapable;
    boolean fluidCapable;

    public ScanResponse(List<OreData> scannedOres, List<OreData> bedrockOres, int x, int z, int mode, int chunkSize,
        boolean bedrockCapable) {
        // Supplies an empty fluid list and fluidCapable false, so toBytes writes a zero fluid
        // count.
        this(scannedOres, bedrockOres, new ArrayList<>(), x, z, mode, chunkSize, bedrockCapable, false);
    }

    public ScanResponse(List<OreData> scannedOres, List<OreData> bedrockOres, List<OreData> fluidOres, int x, int z,
        int mode, int chunkSize, boolean bedrockCapable, boolean fluidCapable) {
        this.scannedOres = scannedOres;
        this.bedrockOres = bedrockOres;
        this.fluidOres = fluidOres;
        this.x = x;
        this.z = z;
        this.mode = mode;
        this.chunkSize = chunkSize;
        this.bedrockCapable = bedrockCapable;
        this.fluidCapable = fluidCapable;
    }

    /**
     * The no-argument form is what the receiving side instantiates before fromBytes; it is the
     * only place a decoded message gets its fluidOres list.
     */
    public ScanResponse() {
        scannedOres = new ArrayList<>();
        bedrockOres = new ArrayList<>();
        fluidOres = new ArrayList<>();
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // fluidOres is not recreated here, so fluid entries are appended to the list made by the
        // constructor.
        scannedOres = new ArrayList<OreData>();
        bedrockOres = new ArrayList<OreData>();
        x = buf.readInt();
        z = buf.readInt();
        chunkSize = buf.readInt();
        // The scanned count comes before mode, mirroring toBytes; swapping the two reads would
        // misparse every field that follows.
        int size = buf.readInt();
        mode = buf.readInt();
        for (int i = 0; i < size; i++) scannedOres.add(BuffUtil.readOreData(buf));
        bedrockCapable = buf.readBoolean();
        int bedSize = buf.readInt();
        for (int i = 0; i < bedSize; i++) bedrockOres.add(BuffUtil.readOreData(buf));
        fluidCapable = buf.readBoolean();
        int fluidSize = buf.readInt();
        for (int i = 0; i < fluidSize; i++) fluidOres.add(BuffUtil.readOreData(buf));
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(x);
        buf.writeInt(z);
        buf.writeInt(chunkSize);
        // An empty response writes five ints, a boolean, an int, a boolean and an int: 20 + 1 + 4
        // + 1 + 4 = 30 bytes.
        buf.writeInt(scannedOres.size());
        buf.writeInt(mode);
        for (OreData ore : scannedOres) BuffUtil.writeOreData(buf, ore);
        buf.writeBoolean(bedrockCapable);
        buf.writeInt(bedrockOres.size());
        for (OreData ore : bedrockOres) BuffUtil.writeOreData(buf, ore);
        buf.writeBoolean(fluidCapable);
        buf.writeInt(fluidOres.size());
        // Any list left null throws here, so each of the three lists must be non-null before
        // sending.
        for (OreData ore : fluidOres) BuffUtil.writeOreData(buf, ore);
    }
}

/*
 * Keeps forced-chunk tickets for horizontal drill controllers across world reloads. request asks
 * Forge for a ticket and records the controller's coordinates in its mod data. After a reload,
 * Callback reads those coordinates back, re-forces the chunk, and hands the ticket to the
 * controller if its tile is present. Otherwise it parks the ticket in PENDING until claim is
 * called for that position.
 */
package me.nordevan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

public class DrillChunkLoader {
    /**
     * Keyed by a value from the world plus x:y:z; claim removes the entry, so each parked ticket
     * is handed out at most once.
     */
    private static final Map<String, ForgeChunkManager.Ticket> PENDING = new HashMap<>();

    public static void init() {
        ForgeChunkManager.setForcedChunkLoadingCallback(Craftiffia.INSTANCE, new Callback());
    }

    public static ForgeChunkManager.Ticket request(World aWorld, int aX, int aY, int aZ) {
        ForgeChunkManager.Ticket tTicket = ForgeChunkManager.requestTicket(Craftiffia.INSTANCE, aWorld, ForgeChunkManager.Type.NORMAL);
        if (tTicket == null) {
            return null;
        }

        tTicket.getModData().func_74768_a("x", aX);
        tTicket.getModData().func_74768_a("y", aY);
        tTicket.getModData().func_74768_a("z", aZ);
        return tTicket;
    }

    public static ForgeChunkManager.Ticket claim(World aWorld, int aX, int aY, int aZ) {
        return PENDING.remove(key(aWorld, aX, aY, aZ));
    }

    private static String key(World aWorld, int aX, int aY, int aZ) {
        return aWorld.field_73011_w.field_76574_g + ":" + aX + ":" + aY + ":" + aZ;
    }

    static class Callback implements ForgeChunkManager.LoadingCallback {
        @Override
        public void ticketsLoaded(List<ForgeChunkManager.Ticket> aTickets, World aWorld) {
            for (ForgeChunkManager.Ticket tTicket : aTickets) {
                int x = tTicket.getModData().func_74762_e("x");
                int y = tTicket.getModData().func_74762_e("y");
                int z = tTicket.getModData().func_74762_e("z");
                // The arithmetic shift rounds toward negative infinity, so block x = -17 maps to
                // chunk -2 and x = 31 maps to chunk 1. Only the controller's own chunk is
                // re-forced here.
                ForgeChunkManager.forceChunk(tTicket, new ChunkCoordIntPair(x >> 4, z >> 4));
                TileEntity tTE = aWorld.func_147438_o(x, y, z);
                if (tTE instanceof HorizontalDrillController) {
                    ((HorizontalDrillController) tTE).adoptTicket(tTicket);
                } else {
                    PENDING.put(key(aWorld, x, y, z), tTicket);
                }
            }
        }
    }
}

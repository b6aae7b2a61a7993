/*
 * Stand-in for Forge 1.7.10's ForgeChunkManager: a mod's tickets per world, each with mod data and
 * its forced chunks (forcing loads the chunk). loadWorld, as at a world's load, replaces the
 * world's saved tickets with fresh ones holding the same mod data and no forced chunks, and hands
 * them to each mod's callback.
 */
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;

public class ForgeChunkManager {
    public static final int MAX_TICKETS = 200;
    private static final Map<Object, LoadingCallback> CALLBACKS = new HashMap<>();
    private static final Map<World, List<Ticket>> TICKETS = new HashMap<>();

    public enum Type { NORMAL }

    public interface LoadingCallback { void ticketsLoaded(List<Ticket> aTickets, World aWorld); }

    public static class Ticket {
        private final Object mMod;
        private final World mWorld;
        private final NBTTagCompound mModData;
        private final Set<ChunkCoordIntPair> mChunks = new LinkedHashSet<>();

        private Ticket(Object aMod, World aWorld, NBTTagCompound aModData) { mMod = aMod; mWorld = aWorld; mModData = aModData; }

        public NBTTagCompound getModData() { return mModData; }

        /** A copy: forcing or unforcing while iterating it is safe. */
        public Set<ChunkCoordIntPair> getChunkList() { return Collections.unmodifiableSet(new LinkedHashSet<>(mChunks)); }
    }

    public static void setForcedChunkLoadingCallback(Object aMod, LoadingCallback aCallback) { CALLBACKS.put(aMod, aCallback); }

    /** A ticket, or null when the mod registered no callback or used up its tickets in this world. */
    public static Ticket requestTicket(Object aMod, World aWorld, Type aType) {
        if (!CALLBACKS.containsKey(aMod) || ticketCountAvailableFor(aMod, aWorld) <= 0) return null;
        Ticket rTicket = new Ticket(aMod, aWorld, new NBTTagCompound());
        TICKETS.computeIfAbsent(aWorld, k -> new ArrayList<>()).add(rTicket);
        return rTicket;
    }

    public static int ticketCountAvailableFor(Object aMod, World aWorld) {
        int rCount = MAX_TICKETS;
        for (Ticket tTicket : TICKETS.getOrDefault(aWorld, Collections.emptyList())) if (tTicket.mMod == aMod) rCount--;
        return rCount;
    }

    public static void forceChunk(Ticket aTicket, ChunkCoordIntPair aChunk) {
        if (!TICKETS.getOrDefault(aTicket.mWorld, Collections.emptyList()).contains(aTicket)) return;
        aTicket.mChunks.add(aChunk);
        aTicket.mWorld.func_72964_e(aChunk.field_77276_a, aChunk.field_77275_b);
    }

    public static void unforceChunk(Ticket aTicket, ChunkCoordIntPair aChunk) { aTicket.mChunks.remove(aChunk); }

    public static void releaseTicket(Ticket aTicket) {
        aTicket.mChunks.clear();
        TICKETS.getOrDefault(aTicket.mWorld, new ArrayList<>()).remove(aTicket);
    }

    /** Every chunk some ticket forces in the world. */
    public static Set<ChunkCoordIntPair> getPersistentChunksFor(World aWorld) {
        Set<ChunkCoordIntPair> rChunks = new LinkedHashSet<>();
        for (Ticket tTicket : TICKETS.getOrDefault(aWorld, Collections.emptyList())) rChunks.addAll(tTicket.mChunks);
        return rChunks;
    }

    public static void loadWorld(World aWorld) {
        Map<Object, List<Ticket>> tByMod = new HashMap<>();
        List<Ticket> tLoaded = new ArrayList<>();
        for (Ticket tSaved : TICKETS.getOrDefault(aWorld, Collections.emptyList())) {
            Ticket tTicket = new Ticket(tSaved.mMod, aWorld, tSaved.mModData.func_74737_b());
            tLoaded.add(tTicket);
            tByMod.computeIfAbsent(tSaved.mMod, k -> new ArrayList<>()).add(tTicket);
        }
        TICKETS.put(aWorld, tLoaded);
        for (Map.Entry<Object, List<Ticket>> tEntry : tByMod.entrySet())
            if (CALLBACKS.containsKey(tEntry.getKey())) CALLBACKS.get(tEntry.getKey()).ticketsLoaded(tEntry.getValue(), aWorld);
    }
}

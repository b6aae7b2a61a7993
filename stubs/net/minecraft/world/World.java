/*
 * Stand-in for Minecraft 1.7.10's World on the server: chunks made on first use by the generator
 * the world is given (none: air), blocks, metadata and tile entities by coordinates, entities in a
 * list, a tick that updates each tile entity, and a reload that saves and loads every tile entity
 * and hands the saved chunk tickets back, as a restart would.
 */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.ForgeChunkManager;

public class World implements IBlockAccess {
    /** Fills a newly made chunk; blocks go in through the world. */
    public interface ChunkGenerator { void generate(World aWorld, int aChunkX, int aChunkZ, Random aRandom); }

    public final WorldProvider field_73011_w;
    public final Random field_73012_v;
    public boolean field_72995_K;
    /** loadedEntityList */
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final long mSeed;
    private final ChunkGenerator mGenerator;
    private final Map<Long, Chunk> mChunks = new HashMap<>();
    private final Map<Long, TileEntity> mTileEntities = new LinkedHashMap<>();

    public World(WorldProvider aProvider, long aSeed, ChunkGenerator aGenerator) {
        field_73011_w = aProvider;
        field_73012_v = new Random(aSeed);
        mSeed = aSeed;
        mGenerator = aGenerator;
    }

    private static long key(int aX, int aZ) { return ((long) aX << 32) ^ (aZ & 0xFFFFFFFFL); }
    private static long pos(int aX, int aY, int aZ) { return ((long) (aX & 0x3FFFFFF) << 38) | ((long) (aZ & 0x3FFFFFF) << 12) | (aY & 0xFFF); }

    /** getChunkFromChunkCoords: loads, and on first use makes, the chunk. */
    public Chunk func_72964_e(int aX, int aZ) {
        Chunk rChunk = mChunks.get(key(aX, aZ));
        if (rChunk == null) {
            rChunk = new Chunk();
            mChunks.put(key(aX, aZ), rChunk);
            if (mGenerator != null) mGenerator.generate(this, aX, aZ, new Random(mSeed ^ (aX * 341873128712L + aZ * 132897987541L)));
        }
        return rChunk;
    }

    /** chunkExists */
    public boolean func_72916_c(int aX, int aZ) { return mChunks.containsKey(key(aX, aZ)); }

    /** blockExists: true when the chunk holding it is loaded. */
    public boolean func_72899_e(int aX, int aY, int aZ) { return aY >= 0 && aY < 256 && func_72916_c(aX >> 4, aZ >> 4); }

    @Override
    public Block func_147439_a(int aX, int aY, int aZ) {
        return aY < 0 || aY >= 256 ? net.minecraft.init.Blocks.field_150350_a : func_72964_e(aX >> 4, aZ >> 4).func_150810_a(aX, aY, aZ);
    }

    @Override
    public int func_72805_g(int aX, int aY, int aZ) { return aY < 0 || aY >= 256 ? 0 : func_72964_e(aX >> 4, aZ >> 4).func_76628_c(aX, aY, aZ); }

    /** setBlock: the old block's breakBlock removes its tile entity. */
    public boolean func_147465_d(int aX, int aY, int aZ, Block aBlock, int aMeta, int aFlags) {
        if (aY < 0 || aY >= 256) return false;
        Block tOld = func_147439_a(aX, aY, aZ);
        int tOldMeta = func_72805_g(aX, aY, aZ);
        func_72964_e(aX >> 4, aZ >> 4).set(aX, aY, aZ, aBlock, aMeta);
        tOld.func_149749_a(this, aX, aY, aZ, tOld, tOldMeta);
        return true;
    }

    /** setBlockToAir */
    public boolean func_147468_f(int aX, int aY, int aZ) { return func_147465_d(aX, aY, aZ, net.minecraft.init.Blocks.field_150350_a, 0, 3); }

    /** getTileEntity */
    public TileEntity func_147438_o(int aX, int aY, int aZ) {
        if (aY < 0 || aY >= 256) return null;
        func_72964_e(aX >> 4, aZ >> 4);
        return mTileEntities.get(pos(aX, aY, aZ));
    }

    /** setTileEntity: an entity already there is invalidated. */
    public void func_147455_a(int aX, int aY, int aZ, TileEntity aTile) {
        func_147475_p(aX, aY, aZ);
        aTile.field_145850_b = this;
        aTile.field_145851_c = aX; aTile.field_145848_d = aY; aTile.field_145849_e = aZ;
        mTileEntities.put(pos(aX, aY, aZ), aTile);
    }

    /** removeTileEntity */
    public void func_147475_p(int aX, int aY, int aZ) {
        TileEntity tTile = mTileEntities.remove(pos(aX, aY, aZ));
        if (tTile != null) tTile.func_145843_s();
    }

    /** spawnEntityInWorld */
    public boolean func_72838_d(Entity aEntity) { return field_72996_f.add(aEntity); }

    /** One server tick: every tile entity present at its start is updated. */
    public void tick() {
        for (TileEntity tTile : new ArrayList<>(mTileEntities.values())) if (!tTile.func_145837_r()) tTile.func_145845_h();
    }

    public List<TileEntity> tileEntities() { return new ArrayList<>(mTileEntities.values()); }

    /** A restart: each tile entity is written to NBT and made anew from it, then the tickets come back. */
    public void reload() {
        List<NBTTagCompound> tSaved = new ArrayList<>();
        for (TileEntity tTile : mTileEntities.values()) { NBTTagCompound tNBT = new NBTTagCompound(); tTile.func_145841_b(tNBT); tSaved.add(tNBT); }
        mTileEntities.clear();
        for (NBTTagCompound tNBT : tSaved) {
            TileEntity tTile = TileEntity.func_145827_c(tNBT);
            if (tTile != null) func_147455_a(tTile.field_145851_c, tTile.field_145848_d, tTile.field_145849_e, tTile);
        }
        ForgeChunkManager.loadWorld(this);
    }
}

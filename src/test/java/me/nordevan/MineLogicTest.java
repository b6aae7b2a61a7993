/*
 * The cursors of both drills: walking, stone rolls, layer and depth advance, chunk lists.
 */
package me.nordevan;

import static org.junit.jupiter.api.Assertions.*;

import example.ForgeExample;

import gregapi.block.prefixblock.PrefixBlock;
import gregapi.data.MT;
import gregapi.data.OP;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderHell;
import net.minecraft.world.WorldProviderSurface;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.Test;

/**
 * The tests build worlds directly and drive AreaMineLogic and HorizontalMineLogic by hand, reading
 * and setting their public cursor fields. Each test parses its own DrillConfig.active first,
 * because the stone chance the steps use comes from that shared static, so a test left on an
 * earlier test's config could roll differently.
 */
class MineLogicTest {

    /**
     * Stone chance 0 makes every ore step yield the ore itself, and 100 makes every ore step yield
     * stone instead, so the outcome is fixed rather than random. Each config line is a key, a
     * colon and a value.
     */
    private static final String NO_STONE = "mining_drill_stone_chance: 0\nhorizontal_drill_stone_chance: 0";
    private static final String ALL_STONE = "mining_drill_stone_chance: 100\nhorizontal_drill_stone_chance: 100";

    /**
     * A plain surface world; the nether test builds a WorldProviderHell world the same way.
     */
    private static World world() { return new World(new WorldProviderSurface(), 1L, null); }

    @Test
    void areaWalkTakesOneOrePerStepChunkByChunk() {
        DrillConfig.active = DrillConfig.parse(NO_STONE);
        World tWorld = world();
        Block tIron = new Block(Material.field_151576_e);
        // Registering the plain block as oreIron with meta 3 is what lets the walk treat it as
        // ore, and its drop keeps meta 3.
        OreDictionary.registerOre("oreIron", new ItemStack(tIron, 1, 3));
        tWorld.func_147465_d(1, 10, 0, tIron, 3, 2);
        ForgeExample.ORE.placeBlock(tWorld, 2, 10, 0, MT.Cu.mID);
        // A gem prefix block of the same material shows that only ore blocks are taken: it is
        // still in place after the walk passes it.
        new PrefixBlock("gem", OP.gem).placeBlock(tWorld, 3, 10, 0, MT.Cu.mID);
        AreaMineLogic tLogic = new AreaMineLogic();
        // Before reset the logic has no layer to walk, so it returns nothing.
        assertTrue(tLogic.mineStep(tWorld, 8, 8, 1).isEmpty());
        tLogic.reset(10);
        // Chunks 0 to 3 of the 3x3 grid around block 8, 8 hold no ore at y 10, so each step moves
        // on one chunk. Index 4 is chunk 0, 0, where the three blocks sit.
        for (int i = 0; i < 4; i++) assertTrue(tLogic.mineStep(tWorld, 8, 8, 1).isEmpty());
        assertEquals(4, tLogic.mChunk);
        List<ItemStack> tDrops = tLogic.mineStep(tWorld, 8, 8, 1);
        assertEquals(3, tDrops.get(0).func_77960_j());
        // Iron sits at cell 1 of the chunk (x 1, z 0), so the cursor stops just past it at 2. The
        // next step resumes there and finds the copper at x 2.
        assertEquals(2, tLogic.mOffset);
        assertEquals(MT.Cu.mID, tLogic.mineStep(tWorld, 8, 8, 1).get(0).func_77960_j());
        // The mined iron is replaced by stone, not air.
        assertSame(Blocks.field_150348_b, tWorld.func_147439_a(1, 10, 0));
        // Chunk 4 yields nothing more, since the gem at x 3 is skipped, so the step moves to chunk
        // 5.
        assertTrue(tLogic.mineStep(tWorld, 8, 8, 1).isEmpty());
        assertEquals(5, tLogic.mChunk);
        assertTrue(tWorld.func_147439_a(3, 10, 0) instanceof PrefixBlock);
    }

    @Test
    void areaStoneRollLeavesTheOreAndGivesTheDimensionsStone() {
        DrillConfig.active = DrillConfig.parse(ALL_STONE);
        World tWorld = world(), tNether = new World(new WorldProviderHell(), 1L, null);
        ForgeExample.ORE.placeBlock(tWorld, 0, 5, 0, MT.Cu.mID);
        ForgeExample.ORE.placeBlock(tNether, 0, 5, 0, MT.Cu.mID);
        AreaMineLogic tLogic = new AreaMineLogic(), tNetherLogic = new AreaMineLogic();
        // Both cursors start at y 5 and jump straight to chunk 4, so the first step reaches the
        // ore at cell 0.
        tLogic.reset(5);
        tNetherLogic.reset(5);
        tLogic.mChunk = tNetherLogic.mChunk = 4;
        assertEquals("[1xtile.cobblestone@0]", tLogic.mineStep(tWorld, 8, 8, 1).toString());
        // A stone roll leaves the cursor on the ore and the block in place, so the same ore is
        // rolled again on the next step.
        assertEquals(0, tLogic.mOffset);
        assertSame(ForgeExample.ORE, tWorld.func_147439_a(0, 5, 0));
        // The stone given follows the world's provider: cobblestone in the surface world,
        // netherrack in the nether.
        assertEquals("[1xtile.netherrack@0]", tNetherLogic.mineStep(tNether, 8, 8, 1).toString());
    }

    @Test
    void areaLayersAdvanceDownToYOne() {
        DrillConfig.active = DrillConfig.parse(NO_STONE);
        World tWorld = world();
        AreaMineLogic tLogic = new AreaMineLogic();
        tLogic.reset(2);
        // In an empty world each step exhausts one chunk, so 9 steps finish the 3x3 grid of layer
        // 2 and the cursor drops to y 1, chunk 0.
        for (int i = 0; i < 9; i++) tLogic.mineStep(tWorld, 8, 8, 1);
        assertEquals(1, tLogic.mY);
        assertEquals(0, tLogic.mChunk);
        for (int i = 0; i < 9; i++) tLogic.mineStep(tWorld, 8, 8, 1);
        // y 1 is the last layer: after its 9 chunks the logic is done, and an ore placed at y 1
        // afterwards is not mined.
        assertTrue(tLogic.mDone);
        ForgeExample.ORE.placeBlock(tWorld, 0, 1, 0, MT.Cu.mID);
        assertTrue(tLogic.mineStep(tWorld, 8, 8, 1).isEmpty());
    }

    @Test
    void faceWalkMinesLoadedCellsAndAdvancesTheDepth() {
        DrillConfig.active = DrillConfig.parse(NO_STONE);
        World tWorld = world();
        // For the drill at 0, 64, 0 facing 3, the face is 15 by 15 cells in the plane z = 6,
        // spanning x -7 to 7 and y 57 to 71. So the copper is in the first cell and the tin in the
        // last, cell 224.
        ForgeExample.ORE.placeBlock(tWorld, -7, 57, 6, MT.Cu.mID);
        ForgeExample.ORE.placeBlock(tWorld, 7, 71, 6, MT.Sn.mID);
        HorizontalMineLogic tLogic = new HorizontalMineLogic();
        assertEquals(MT.Cu.mID, tLogic.mineStep(tWorld, 0, 64, 0, (byte) 3, 1).get(0).func_77960_j());
        assertEquals(1, tLogic.mOffset);
        // mAdvanced stays false while cells remain on the current face.
        assertFalse(tLogic.mAdvanced);
        assertEquals(MT.Sn.mID, tLogic.mineStep(tWorld, 0, 64, 0, (byte) 3, 1).get(0).func_77960_j());
        // Taking the last cell moves the face one deeper and resets the cursor to 0.
        assertTrue(tLogic.mAdvanced);
        assertEquals(1, tLogic.mDepth);
        assertEquals(0, tLogic.mOffset);
        assertEquals(7, tLogic.frontierDist());

        World tUnloaded = world();
        HorizontalMineLogic tFar = new HorizontalMineLogic();
        // In a fresh world the far drill finds nothing and the step advances the whole face at
        // once. Chunk 6, 6 (block 100 >> 4) is left unloaded rather than being loaded to search
        // it.
        assertTrue(tFar.mineStep(tUnloaded, 100, 64, 100, (byte) 5, 1).isEmpty());
        assertTrue(tFar.mAdvanced);
        assertFalse(tUnloaded.func_72916_c(6, 6));
    }

    @Test
    void faceStoneRollKeepsTheCursor() {
        DrillConfig.active = DrillConfig.parse(ALL_STONE);
        World tWorld = world();
        ForgeExample.ORE.placeBlock(tWorld, 0, 64, 6, MT.Cu.mID);
        HorizontalMineLogic tLogic = new HorizontalMineLogic();
        assertEquals("[1xtile.cobblestone@0]", tLogic.mineStep(tWorld, 0, 64, 0, (byte) 3, 1).toString());
        // The centre cell 0, 64 of the 15-wide face is index 7 * 15 + 7 = 112, and after a stone
        // roll the cursor stays on it.
        assertEquals(112, tLogic.mOffset);
        assertSame(ForgeExample.ORE, tWorld.func_147439_a(0, 64, 6));
    }

    @Test
    void frontierAndGenerationChunks() {
        // Blocks 5 and 20 lie in chunks 0 and 1 (block >> 4), giving two frontier chunks. Blocks 5
        // and 8 share chunk 0, which is listed once.
        assertEquals(Arrays.asList(new ChunkCoordIntPair(0, 0), new ChunkCoordIntPair(0, 1)), HorizontalMineLogic.frontierChunks(5, 20, true));
        assertEquals(Arrays.asList(new ChunkCoordIntPair(0, 0)), HorizontalMineLogic.frontierChunks(5, 8, true));
        assertEquals(Arrays.asList(new ChunkCoordIntPair(-2, -2), new ChunkCoordIntPair(-1, -2)), HorizontalMineLogic.frontierChunks(-17, -20, false));
        List<ChunkCoordIntPair> tArea = HorizontalMineLogic.generationChunks(HorizontalMineLogic.frontierChunks(5, 20, true), 1);
        // Widening chunks 0,0 and 0,1 by 1 covers x -1 to 1 and z -1 to 2, which is 3 * 4 = 12
        // chunks, each listed once, running from -1,-1 to 1,2.
        assertEquals(12, tArea.size());
        assertEquals(new ChunkCoordIntPair(-1, -1), tArea.get(0));
        assertEquals(new ChunkCoordIntPair(1, 2), tArea.get(11));
    }
}

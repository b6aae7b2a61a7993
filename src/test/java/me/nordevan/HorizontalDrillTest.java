/*
 * The Horizontal Mining Drill: energy ports, boring, chunk tickets, and saving both controllers.
 */
package me.nordevan;

import static org.junit.jupiter.api.Assertions.*;

import example.ForgeExample;

import gregapi.block.multitileentity.IMultiTileEntity;
import gregapi.block.multitileentity.MultiTileEntityRegistry;
import gregapi.data.MT;

import java.io.File;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.world.ChunkCoordIntPair;
import net.minecraftforge.common.ForgeChunkManager;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each case builds a drill through Hosts, mostly with a fast config, then ticks or reloads the
 * host and checks blocks, tickets and saved fields.
 */
class HorizontalDrillTest {

    @TempDir
    File mDir;

    /**
     * No stone drops and one tick per operation, so each tick mines one block.
     */
    private static final String FAST = "horizontal_drill_stone_chance: 0\nhorizontal_drill_ticks_per_operation: 1\n";
    /** The four port positions of the drill built at 8, 66, 11 boring south: depth 3 is z 14. */
    private static final int[][] PORTS = {{7, 66, 14}, {9, 66, 14}, {8, 65, 14}, {8, 67, 14}};

    /**
     * Checks that each of the four ports has the given multi-tile ID and registry ID.
     */
    private static void assertPorts(ForgeExample aHost, int aID, int aRegistry) {
        for (int[] tPos : PORTS) {
            IMultiTileEntity tPart = (IMultiTileEntity) aHost.mWorld.func_147438_o(tPos[0], tPos[1], tPos[2]);
            assertEquals(aID, tPart.getMultiTileEntityID());
            assertEquals(aRegistry, tPart.getMultiTileEntityRegistryID());
        }
    }

    /**
     * The GregTech registry's ID, which dense walls report.
     */
    private static int gtRegistry() { return MultiTileEntityRegistry.getRegistry("gt.multitileentity").currentID(); }

    @Test
    void turnsItsWallsIntoPortsMinesTheFaceAndPlacesARod() {
        ForgeExample tHost = Hosts.start(mDir);
        // Once built, the four dense walls around the face become energy ports from the Craftiffia
        // registry.
        HorizontalDrillController tDrill = Hosts.horizontal(tHost, FAST);
        assertPorts(tHost, DrillBlocks.HORIZ_WALL_ENERGY_ID, Craftiffia.REGISTRY.currentID());
        // Tin ore sits at the face centre, copper ore at 1, 59, 17 and a vanilla block next to the
        // copper.
        ForgeExample.ORE.placeBlock(tHost.mWorld, 8, 66, 17, MT.Sn.mID);
        ForgeExample.ORE.placeBlock(tHost.mWorld, 1, 59, 17, MT.Cu.mID);
        tHost.mWorld.func_147465_d(2, 59, 17, Blocks.field_150436_aH, 0, 2);
        // Power and lubricant are supplied before the first tick.
        tHost.run("energy 1");
        tHost.run("lubricant 1000");
        tHost.tick();
        // The face's first cell comes first; the centre, where the rod goes, waits for the cursor.
        assertEquals(MT.Cu.mID, tDrill.slot(0).func_77960_j());
        assertSame(ForgeExample.ORE, tHost.mWorld.func_147439_a(8, 66, 17));
        // Emptying output slot 0 makes room, and the next tick mines the centre tin ore.
        tDrill.slot(0, null);
        tHost.tick();
        assertSame(ForgeExample.ORE, ((ItemBlock) tDrill.slot(0).func_77973_b()).field_150939_a);
        assertEquals(MT.Sn.mID, tDrill.slot(0).func_77960_j());
        // The rod left in the centre runs along z, and the tank has dropped from 1000 to 800.
        HDrillRodPart tRod = (HDrillRodPart) tHost.mWorld.func_147438_o(8, 66, 17);
        assertEquals(DrillBlocks.HORIZ_ROD_Z_ID, tRod.getMultiTileEntityID());
        assertEquals(800, tDrill.mTank.amount());
    }

    @Test
    void portsRevertWhenTheStructureBreaksOrTheControllerGoes() {
        ForgeExample tHost = Hosts.start(mDir);
        Hosts.horizontal(tHost, FAST);
        tHost.tick();
        // Removing 7, 65, 12 breaks the structure, and after a tick the ports turn back into dense
        // GregTech walls.
        tHost.mWorld.func_147468_f(7, 65, 12);
        tHost.tick();
        assertPorts(tHost, HorizontalDrillController.DENSE_WALL, gtRegistry());

        // A second drill built from x 40.5 has its port at 39, 66, 14; removing its controller at
        // 40, 66, 11 reverts that port without a tick.
        tHost.mPlayer.field_70165_t = 40.5;
        tHost.run("/builddrillh");
        int[] tPort = {39, 66, 14};
        assertEquals(DrillBlocks.HORIZ_WALL_ENERGY_ID, ((IMultiTileEntity) tHost.mWorld.func_147438_o(tPort[0], tPort[1], tPort[2])).getMultiTileEntityID());
        tHost.mWorld.func_147468_f(40, 66, 11);
        assertEquals(HorizontalDrillController.DENSE_WALL, ((IMultiTileEntity) tHost.mWorld.func_147438_o(tPort[0], tPort[1], tPort[2])).getMultiTileEntityID());
    }

    @Test
    void aSavedChunkTicketIsHandedBackAfterAReload() {
        ForgeExample tHost = Hosts.start(mDir);
        Hosts.horizontal(tHost, FAST);
        // One tick of running takes one ticket, leaving MAX_TICKETS - 1.
        tHost.tick();
        assertEquals(ForgeChunkManager.MAX_TICKETS - 1, ForgeChunkManager.ticketCountAvailableFor(Craftiffia.INSTANCE, tHost.mWorld));
        // After the reload chunk 0, 0 is still forced; after a tick the count is unchanged and
        // chunk 0, 1 (z 16 to 31) is forced, so the saved ticket is reused instead of a new one.
        tHost.run("reload");
        assertTrue(ForgeChunkManager.getPersistentChunksFor(tHost.mWorld).contains(new ChunkCoordIntPair(0, 0)));
        tHost.tick();
        assertEquals(ForgeChunkManager.MAX_TICKETS - 1, ForgeChunkManager.ticketCountAvailableFor(Craftiffia.INSTANCE, tHost.mWorld));
        assertTrue(ForgeChunkManager.getPersistentChunksFor(tHost.mWorld).contains(new ChunkCoordIntPair(0, 1)));
    }

    @Test
    void bothControllersKeepTheirStateThroughNBT() {
        ForgeExample tHost = Hosts.start(mDir);
        Hosts.vertical(tHost, "");
        tHost.mPlayer.field_70165_t = 40.5;
        tHost.run("/builddrillh");
        MiningDrillController tVertical = (MiningDrillController) tHost.mWorld.func_147438_o(Hosts.X, Hosts.VERTICAL_Y, Hosts.Z);
        HorizontalDrillController tHorizontal = (HorizontalDrillController) tHost.mWorld.func_147438_o(40, Hosts.HORIZONTAL_Y, Hosts.Z);
        // Energy, the logic cursor (reset(50) sets mY to 50, then mChunk and mOffset), slot 3 and
        // 700 lubricant are set on the vertical drill, and energy, depth and offset on the
        // horizontal one.
        tVertical.mEnergy = 1234;
        tVertical.mLogic.reset(50);
        tVertical.mLogic.mChunk = 4;
        tVertical.mLogic.mOffset = 77;
        tVertical.slot(3, new net.minecraft.item.ItemStack(ForgeExample.ORE, 5, MT.Au.mID));
        tVertical.fill((byte) 1, new net.minecraftforge.fluids.FluidStack(ForgeExample.LUBRICANT, 700), true);
        tHorizontal.mEnergy = 99;
        tHorizontal.mLogic.mDepth = 3;
        tHorizontal.mLogic.mOffset = 42;
        tHost.run("reload");
        MiningDrillController tVertical2 = (MiningDrillController) tHost.mWorld.func_147438_o(Hosts.X, Hosts.VERTICAL_Y, Hosts.Z);
        HorizontalDrillController tHorizontal2 = (HorizontalDrillController) tHost.mWorld.func_147438_o(40, Hosts.HORIZONTAL_Y, Hosts.Z);
        // The reload creates new controller objects, so every value below must have come back
        // through NBT, including the horizontal drill's facing of 2.
        assertNotSame(tVertical, tVertical2);
        assertEquals(1234, tVertical2.mEnergy);
        assertEquals(50, tVertical2.mLogic.mY);
        assertEquals(4, tVertical2.mLogic.mChunk);
        assertEquals(77, tVertical2.mLogic.mOffset);
        assertEquals(5, tVertical2.slot(3).field_77994_a);
        assertEquals(700, tVertical2.mTank.amount());
        assertEquals(99, tHorizontal2.mEnergy);
        assertEquals(3, tHorizontal2.mLogic.mDepth);
        assertEquals(42, tHorizontal2.mLogic.mOffset);
        assertEquals(2, tHorizontal2.mFacing);
    }
}

/*
 * The vertical Mining Drill: mining with energy and lubricant, and the rules it rests on.
 */
package me.nordevan;

import static org.junit.jupiter.api.Assertions.*;

import example.ForgeExample;

import gregapi.data.MT;
import gregapi.data.TD;

import java.io.File;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.IFluidHandler;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts a fresh host in its own temp folder and builds a drill through Hosts. It then
 * feeds the drill with the energy and lubricant commands and advances the game one tick at a time.
 */
class MiningDrillTest {

    @TempDir
    File mDir;

    /**
     * No stone rolls and one operation per tick, so while energy and lubricant last, each tick
     * performs exactly one mining operation.
     */
    private static final String FAST = "mining_drill_stone_chance: 0\nmining_drill_ticks_per_operation: 1\n";

    /**
     * The rod is the column of DrillRodPart tiles under the controller at Hosts.X, Hosts.Z.
     */
    private static boolean rodAt(ForgeExample aHost, int aY) { return aHost.mWorld.func_147438_o(Hosts.X, aY, Hosts.Z) instanceof DrillRodPart; }

    @Test
    void minesPlacedOreIntoItsOutputAndExtendsItsRod() {
        ForgeExample tHost = Hosts.start(mDir);
        MiningDrillController tDrill = Hosts.vertical(tHost, FAST);
        ForgeExample.ORE.placeBlock(tHost.mWorld, 3, 62, 5, MT.Cu.mID);
        ForgeExample.ORE.placeBlock(tHost.mWorld, Hosts.X, 62, Hosts.Z, MT.Au.mID);
        // The reed block on the first layer is not an ore, so it must not reach the output slot
        // ahead of the copper.
        tHost.mWorld.func_147465_d(2, 63, 5, Blocks.field_150436_aH, 0, 2);
        tHost.run("energy 1");
        tHost.run("lubricant 1000");
        // 20 ticks are more than the lubricant and the output slot allow, so the state checked
        // below is where the drill stopped.
        for (int i = 0; i < 20; i++) tHost.tick();
        assertSame(ForgeExample.ORE, ((ItemBlock) tDrill.slot(0).func_77973_b()).field_150939_a);
        assertEquals(MT.Cu.mID, tDrill.slot(0).func_77960_j());
        // The copper at 3, 62, 5 is in chunk 0, 0, the fifth chunk walked on layer 62, and its
        // block is left as stone.
        assertSame(Blocks.field_150348_b, tHost.mWorld.func_147439_a(3, 62, 5));
        // While layer 62 is being mined, the rod reaches down to 63, one block above it.
        assertTrue(rodAt(tHost, 63));
        assertFalse(rodAt(tHost, 62));
        // 9 chunks of layer 63 and 5 of layer 62, 50 mB each; then the full output stops it.
        assertTrue(tDrill.mTank.has(300) && !tDrill.mTank.has(301));
        // The ore in the shaft below the rod is mined, not covered.
        tDrill.slot(0, null);
        tHost.tick();
        assertEquals(MT.Au.mID, tDrill.slot(0).func_77960_j());
    }

    @Test
    void doInjectRefusesAFullBufferSimulatesAndExplodesOnOverVoltage() {
        ForgeExample tHost = Hosts.start(mDir);
        MiningDrillController tDrill = Hosts.vertical(tHost, "mining_drill_power_per_tick: 100");
        // Starting at 2000, three packets of 100 fit and give 2300. With the buffer then full, the
        // next packet is refused and 0 is returned.
        tDrill.mEnergy = 2000;
        assertEquals(3, tDrill.doInject(TD.Energy.RU, (byte) 2, 100, 3, true));
        assertEquals(2300, tDrill.mEnergy);
        assertEquals(0, tDrill.doInject(TD.Energy.RU, (byte) 2, 100, 1, true));
        tDrill.mEnergy = 0;
        // With false the call only simulates: it reports all 5 packets as taken, but the energy
        // stays 0.
        assertEquals(5, tDrill.doInject(TD.Energy.RU, (byte) 2, 1000, 5, false));
        assertEquals(0, tDrill.mEnergy);
        // A negative voltage counts by its size, so -100 adds 100.
        assertEquals(1, tDrill.doInject(TD.Energy.RU, (byte) 2, -100, 1, true));
        assertEquals(100, tDrill.mEnergy);
        // With mining_drill_power_per_tick at 100, a voltage of 101 destroys the controller: its
        // tile is gone from the world and invalidated.
        assertEquals(1, tDrill.doInject(TD.Energy.RU, (byte) 2, 101, 1, true));
        assertNull(tHost.mWorld.func_147438_o(Hosts.X, Hosts.VERTICAL_Y, Hosts.Z));
        assertTrue(tDrill.func_145837_r());
    }

    @Test
    void onlyLubricantFillsAndOnlyTheHorizontalDrillTakesItThroughParts() {
        ForgeExample tHost = Hosts.start(mDir);
        MiningDrillController tDrill = Hosts.vertical(tHost, "");
        FluidStack tWater = new FluidStack(new Fluid("water"), 1000), tLubricant = new FluidStack(ForgeExample.LUBRICANT, 20000);
        // Water is refused outright, and the block below the vertical controller takes no
        // lubricant.
        assertEquals(0, tDrill.fill((byte) 1, tWater, true));
        assertEquals(0, ((IFluidHandler) tHost.mWorld.func_147438_o(Hosts.X, 66, Hosts.Z)).fill((byte) 2, tLubricant, true));
        // Of the 20000 mB offered, the controller takes 16000.
        assertEquals(16000, tDrill.fill((byte) 1, tLubricant, true));
        assertEquals(16000, tDrill.mTank.amount());
        // Moving the player to x 40.5 builds the horizontal drill 32 blocks east. Its controller
        // is then at 40, 66, 11 and the part filled is at 40, 66, 13.
        tHost.mPlayer.field_70165_t = 40.5;
        tHost.run("/builddrillh");
        IFluidHandler tHead = (IFluidHandler) tHost.mWorld.func_147438_o(40, Hosts.HORIZONTAL_Y, 13);
        assertEquals(0, tHead.fill((byte) 2, tWater, true));
        // Lubricant given to that part lands in the horizontal controller's tank.
        assertEquals(500, tHead.fill((byte) 2, new FluidStack(ForgeExample.LUBRICANT, 500), true));
        assertEquals(500, ((HorizontalDrillController) tHost.mWorld.func_147438_o(40, Hosts.HORIZONTAL_Y, Hosts.Z)).mTank.amount());
    }

    @Test
    void aFractionalIntervalCarriesItsRemainder() {
        ForgeExample tHost = Hosts.start(mDir);
        MiningDrillController tDrill = Hosts.vertical(tHost, "mining_drill_ticks_per_operation: 2.5\nmining_drill_lubricant_per_operation: 10");
        tHost.run("energy 1");
        tHost.run("lubricant 1000");
        StringBuilder tOperations = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            tHost.tick();
            // Each operation uses 10 mB here, so the amount used divided by 10 counts the
            // operations done so far.
            tOperations.append((1000 - tDrill.mTank.amount()) / 10);
        }
        // The count after tick n is n / 2.5 rounded down: 2 ticks give 0, 3 give 1, 5 give 2 and
        // 10 give 4. The leftover half tick carries over instead of the interval being rounded to
        // 2 or 3.
        assertEquals("0011222334", tOperations.toString());
    }

    @Test
    void theRodIsClearedWhenTheStructureBreaksOrTheJobEnds() {
        ForgeExample tHost = Hosts.start(mDir);
        Hosts.vertical(tHost, FAST);
        tHost.run("energy 1");
        tHost.run("lubricant 1000");
        for (int i = 0; i < 20; i++) tHost.tick();
        assertTrue(rodAt(tHost, 62));
        // Removing the block at X + 1, 64, Z + 1 breaks the structure. The next tick clears both
        // rod parts and leaves the shaft as air.
        tHost.mWorld.func_147468_f(Hosts.X + 1, 64, Hosts.Z + 1);
        tHost.tick();
        assertFalse(rodAt(tHost, 63) || rodAt(tHost, 62));
        assertSame(Blocks.field_150350_a, tHost.mWorld.func_147439_a(Hosts.X, 63, Hosts.Z));

        MiningDrillController tDrill = Hosts.vertical(tHost, FAST);
        tHost.run("lubricant 1000");
        tHost.mWorld.func_147465_d(Hosts.X, 0, Hosts.Z, Blocks.field_150357_h, 0, 2);
        // The cursor is put on y 1, chunk 8, cell 255, the last cell of the last chunk of the
        // bottom layer, so two ticks end the job.
        tDrill.mLogic.reset(1);
        tDrill.mLogic.mChunk = 8;
        tDrill.mLogic.mOffset = 255;
        tHost.tick();
        tHost.tick();
        assertTrue(tDrill.mLogic.mDone);
        assertFalse(rodAt(tHost, 1));
        // Ending the job removes the rod down to y 1 and leaves the bedrock below it untouched.
        assertSame(Blocks.field_150357_h, tHost.mWorld.func_147439_a(Hosts.X, 0, Hosts.Z));
    }

    @Test
    void debugModeMinesWithoutEnergyOrLubricant() {
        ForgeExample tHost = Hosts.start(mDir);
        MiningDrillController tDrill = Hosts.vertical(tHost, FAST);
        // In debug mode the drill runs with no energy or lubricant. In 10 ticks it passes the 9
        // chunks of layer 63 and reaches layer 62, while its energy stays 0.
        tHost.run("/debugmode");
        for (int i = 0; i < 10; i++) tHost.tick();
        assertEquals(62, tDrill.mLogic.mY);
        assertEquals(0, tDrill.mEnergy);
    }
}

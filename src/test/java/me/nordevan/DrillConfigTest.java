/*
 * drills.yml: loading and rewriting, and the parse and range rules.
 */
package me.nordevan;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each case works in its own temporary directory, or on strings passed straight to
 * DrillConfig.parse, and compares the resulting fields with fixed numbers or with
 * DrillConfig.defaults().
 */
class DrillConfigTest {

    @TempDir
    File mDir;

    @Test
    void loadKeepsGoodValuesDefaultsBadOnesAndRewritesEveryKey() throws Exception {
        File tFile = new File(mDir, "craftiffia/drills.yml");
        tFile.getParentFile().mkdirs();
        // The file mixes a comment, a valid chance, a negative energy, an unknown key and a
        // fractional tick count.
        Files.write(tFile.toPath(), "# mine\nmining_drill_stone_chance: 40\nprospector_mv_energy: -5\nunknown_key: 3\nhorizontal_drill_ticks_per_operation: 2.5\n".getBytes(StandardCharsets.UTF_8));
        DrillConfig tConfig = DrillConfig.load(mDir);
        assertSame(tConfig, DrillConfig.active);
        assertEquals(40, tConfig.miningStoneChance);
        // -5 is rejected, so prospectorMV keeps its default of 1024 while the other good values
        // are taken.
        assertEquals(1024L, tConfig.prospectorMV);
        assertEquals(2.5, tConfig.horizontalTicksPerOperation);
        String tRewritten = new String(Files.readAllBytes(tFile.toPath()), StandardCharsets.UTF_8);
        // The rewritten file is exactly toYaml of the loaded config: the unknown key is dropped,
        // and without comment lines it has 12 lines.
        assertEquals(DrillConfig.toYaml(tConfig), tRewritten);
        assertFalse(tRewritten.contains("unknown_key"));
        assertEquals(12, tRewritten.replaceAll("(?m)^#.*\n", "").split("\n").length);
    }

    @Test
    void aConfigDirectoryThatCannotBeWrittenLeavesTheDefaults() throws Exception {
        // A plain file named craftiffia stands where the directory would be, so nothing can be
        // written there.
        Files.write(new File(mDir, "craftiffia").toPath(), new byte[0]);
        // active is set to stone chance 5 first; load still returns 90, so the result does not
        // come from the previous active config.
        DrillConfig.active = DrillConfig.parse("mining_drill_stone_chance: 5");
        assertEquals(90, DrillConfig.load(mDir).miningStoneChance);
    }

    @Test
    void parseChecksEachRangeOnItsOwn() {
        // Both ends of each range are accepted: chances 0 and 100, energy 0, ticks 0.5, lubricant
        // 0 and power 1.
        DrillConfig tEdges = DrillConfig.parse("mining_drill_stone_chance: 0\nhorizontal_drill_stone_chance: 100\nrock_ore_layer_skip_chance: 100\n"
                + "prospector_ev_energy: 0\nmining_drill_ticks_per_operation: 0.5\nmining_drill_lubricant_per_operation: 0\nmining_drill_power_per_tick: 1");
        assertEquals(0, tEdges.miningStoneChance);
        assertEquals(100, tEdges.horizontalStoneChance);
        assertEquals(100, tEdges.rockOreLayerSkipChance);
        assertEquals(0, tEdges.prospectorEV);
        assertEquals(0.5, tEdges.miningTicksPerOperation);
        assertEquals(0, tEdges.miningLubricantPerOperation);
        assertEquals(1, tEdges.miningPowerPerTick);

        // Each value just outside its range falls back to its own default, while
        // prospector_mv_energy 7 in the same text is kept, so one bad key does not reset the
        // others.
        DrillConfig tOut = DrillConfig.parse("mining_drill_stone_chance: 101\nhorizontal_drill_stone_chance: -1\nrock_ore_layer_skip_chance: 101\n"
                + "prospector_hv_energy: -1\nhorizontal_drill_ticks_per_operation: 0\nhorizontal_drill_lubricant_per_operation: -1\nhorizontal_drill_power_per_tick: 0\n"
                + "prospector_mv_energy: 7");
        DrillConfig tDefaults = DrillConfig.defaults();
        assertEquals(tDefaults.miningStoneChance, tOut.miningStoneChance);
        assertEquals(tDefaults.horizontalStoneChance, tOut.horizontalStoneChance);
        assertEquals(tDefaults.rockOreLayerSkipChance, tOut.rockOreLayerSkipChance);
        assertEquals(tDefaults.prospectorHV, tOut.prospectorHV);
        assertEquals(tDefaults.horizontalTicksPerOperation, tOut.horizontalTicksPerOperation);
        assertEquals(tDefaults.horizontalLubricantPerOperation, tOut.horizontalLubricantPerOperation);
        assertEquals(tDefaults.horizontalPowerPerTick, tOut.horizontalPowerPerTick);
        assertEquals(7, tOut.prospectorMV);
    }

    @Test
    void parseTakesTheLastValueThatParsesAndCutsComments() {
        // "ten" fails to parse, so the earlier 10 stays; "# twenty" is cut, leaving 20; 3000000000
        // is kept for an energy; the same number for the skip chance is not, and the field reads
        // 0; "5:6" is not taken and the power stays 20480; a line without a colon is ignored.
        DrillConfig tConfig = DrillConfig.parse("mining_drill_stone_chance: 10\nmining_drill_stone_chance: ten\nhorizontal_drill_stone_chance: 20 # twenty\n"
                + "prospector_mv_energy: 3000000000\nrock_ore_layer_skip_chance: 3000000000\nmining_drill_power_per_tick: 5:6\r\nno colon here");
        assertEquals(10, tConfig.miningStoneChance);
        assertEquals(20, tConfig.horizontalStoneChance);
        assertEquals(3000000000L, tConfig.prospectorMV);
        assertEquals(0, tConfig.rockOreLayerSkipChance);
        assertEquals(20480, tConfig.miningPowerPerTick);
    }

    @Test
    void yamlRoundTripsWholeAndFractionalTicks() {
        String tYaml = DrillConfig.toYaml(DrillConfig.defaults());
        // A whole tick count is written without decimals (6) and a fractional one as is (1.5), and
        // parsing toYaml's output writes back the same text.
        assertTrue(tYaml.contains("horizontal_drill_ticks_per_operation: 6\n"));
        assertTrue(tYaml.contains("mining_drill_ticks_per_operation: 1.5\n"));
        assertEquals(tYaml, DrillConfig.toYaml(DrillConfig.parse(tYaml)));
    }
}

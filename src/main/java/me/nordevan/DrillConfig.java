/*
 * Holds the drill and prospector tuning values and loads them from drills.yml in a craftiffia
 * folder under the config directory. load reads the file if it exists and runs it through a small
 * line-based key: value parser. Each value is checked against its own range, the result is stored
 * in the shared static active, and the file is rewritten from toYaml so it always lists every key.
 * Instances are immutable, so a reload swaps the whole object rather than changing fields.
 */
package me.nordevan;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class DrillConfig {
    /**
     * Starts at defaults(), so anything reading it before load runs still sees usable values; load
     * replaces it, including on failure.
     */
    public static DrillConfig active = defaults();

    public static final String FILE_NAME = "drills.yml";

    /**
     * Per-tick power for the vertical and horizontal drills; parse requires at least 1.
     */
    public final long miningPowerPerTick;
    public final long horizontalPowerPerTick;

    /**
     * Neither chunkload nor chunkRadius has a key in parse or toYaml, so both always carry the
     * values from defaults(): true and 1.
     */
    public final boolean chunkload;

    public final int chunkRadius;

    /**
     * Per-scan prospector costs by tier; parse accepts zero but rejects negative values.
     */
    public final long prospectorMV;

    public final long prospectorHV;

    public final long prospectorEV;

    /**
     * Both stone chances are percentages; parse accepts 0 to 100 inclusive and falls back to the
     * default outside that range.
     */
    public final int miningStoneChance;

    public final int horizontalStoneChance;

    /**
     * A percentage with the same 0 to 100 bound as the stone chances; the default is 0.
     */
    public final int rockOreLayerSkipChance;

    /**
     * Fractional values are allowed, such as the default 1.5; parse requires them to be strictly
     * greater than zero.
     */
    public final double miningTicksPerOperation;

    public final double horizontalTicksPerOperation;

    /**
     * mB per completed operation; zero is allowed, negative values are rejected.
     */
    public final long miningLubricantPerOperation;

    public final long horizontalLubricantPerOperation;

    public static final int ORES_PER_OPERATION = 1;

    /**
     * The constructor checks nothing, so only instances built through parse are range-checked.
     */
    public DrillConfig(long aMiningPowerPerTick, long aHorizontalPowerPerTick, boolean aChunkload, int aChunkRadius, long aProspectorMV, long aProspectorHV,
            long aProspectorEV, int aMiningStoneChance, int aHorizontalStoneChance, int aRockOreLayerSkipChance, double aMiningTicksPerOperation,
            double aHorizontalTicksPerOperation, long aMiningLubricantPerOperation, long aHorizontalLubricantPerOperation) {
        this.miningPowerPerTick = aMiningPowerPerTick;
        this.horizontalPowerPerTick = aHorizontalPowerPerTick;
        this.chunkload = aChunkload;
        this.chunkRadius = aChunkRadius;
        this.prospectorMV = aProspectorMV;
        this.prospectorHV = aProspectorHV;
        this.prospectorEV = aProspectorEV;
        this.miningStoneChance = aMiningStoneChance;
        this.horizontalStoneChance = aHorizontalStoneChance;
        this.rockOreLayerSkipChance = aRockOreLayerSkipChance;
        this.miningTicksPerOperation = aMiningTicksPerOperation;
        this.horizontalTicksPerOperation = aHorizontalTicksPerOperation;
        this.miningLubricantPerOperation = aMiningLubricantPerOperation;
        this.horizontalLubricantPerOperation = aHorizontalLubricantPerOperation;
    }

    public static DrillConfig defaults() {
        // Arguments follow the constructor order: mining and horizontal power 20480 and 4096,
        // chunkload true, radius 1, prospector costs 1024, 6144 and 36864, stone chances 90 and
        // 90, rock skip 0, ticks 1.5 and 6.0, lubricant 50 and 100.
        return new DrillConfig(20480L, 4096L, true, 1, 1024L, 6144L, 36864L, 90, 90, 0, 1.5, 6.0, 50L, 100L);
    }

    public static DrillConfig parse(String aYaml) {
        // each knob parses on its own; blank lines, comments and unknown keys are ignored.
        DrillConfig tBase = defaults();
        // Each local starts at its default, so a key missing from the file keeps its default
        // value.
        int tMineStone = tBase.miningStoneChance;
        int tHorizStone = tBase.horizontalStoneChance;
        long tProspMV = tBase.prospectorMV;
        long tProspHV = tBase.prospectorHV;
        long tProspEV = tBase.prospectorEV;
        int tRockOreSkip = tBase.rockOreLayerSkipChance;
        double tMiningTicks = tBase.miningTicksPerOperation;
        double tHorizTicks = tBase.horizontalTicksPerOperation;
        long tMiningLube = tBase.miningLubricantPerOperation;
        long tHorizLube = tBase.horizontalLubricantPerOperation;
        long tMiningPower = tBase.miningPowerPerTick;
        long tHorizPower = tBase.horizontalPowerPerTick;

        // A key that appears twice takes the last value that parsed. A value that fails to parse
        // keeps whatever an earlier line set, which is not necessarily the default.
        for (String tLine : aYaml.split("\\r?\\n")) {
            // Everything from the first '#' onward is dropped, so a '#' inside a value also cuts
            // that value short.
            String tTrimmed = trimComment(tLine).trim();
            if (tTrimmed.isEmpty()) {
                continue;
            }
            // The limit of 2 splits only at the first colon, so "key: a:b" gives the value "a:b",
            // which then fails numeric parsing and is ignored.
            String[] tParts = tTrimmed.split(":", 2);
            if (tParts.length != 2) {
                continue;
            }
            String tKey = tParts[0].trim();
            String tValue = tParts[1].trim();
            if ("mining_drill_stone_chance".equals(tKey)) {
                tMineStone = readInt(tValue, tMineStone);
            }
            if ("horizontal_drill_stone_chance".equals(tKey)) {
                tHorizStone = readInt(tValue, tHorizStone);
            }
            if ("prospector_mv_energy".equals(tKey)) {
                tProspMV = readLong(tValue, tProspMV);
            }
            if ("prospector_hv_energy".equals(tKey)) {
                tProspHV = readLong(tValue, tProspHV);
            }
            if ("prospector_ev_energy".equals(tKey)) {
                tProspEV = readLong(tValue, tProspEV);
            }
            if ("rock_ore_layer_skip_chance".equals(tKey)) {
                tRockOreSkip = readInt(tValue, tRockOreSkip);
            }
            if ("mining_drill_ticks_per_operation".equals(tKey)) {
                tMiningTicks = readDouble(tValue, tMiningTicks);
            }
            if ("horizontal_drill_ticks_per_operation".equals(tKey)) {
                tHorizTicks = readDouble(tValue, tHorizTicks);
            }
            if ("mining_drill_lubricant_per_operation".equals(tKey)) {
                tMiningLube = readLong(tValue, tMiningLube);
            }
            if ("horizontal_drill_lubricant_per_operation".equals(tKey)) {
                tHorizLube = readLong(tValue, tHorizLube);
            }
            if ("mining_drill_power_per_tick".equals(tKey)) {
                tMiningPower = readLong(tValue, tMiningPower);
            }
            if ("horizontal_drill_power_per_tick".equals(tKey)) {
                tHorizPower = readLong(tValue, tHorizPower);
            }
        }

        // clamp/validate each value independently - a bad one falls back to its default without
        // discarding anything else the player set.
        if (tMineStone < 0 || tMineStone > 100) {
            reject("mining_drill_stone_chance");
            tMineStone = tBase.miningStoneChance;
        }
        if (tHorizStone < 0 || tHorizStone > 100) {
            reject("horizontal_drill_stone_chance");
            tHorizStone = tBase.horizontalStoneChance;
        }
        if (tRockOreSkip < 0 || tRockOreSkip > 100) {
            reject("rock_ore_layer_skip_chance");
            tRockOreSkip = tBase.rockOreLayerSkipChance;
        }
        if (tProspMV < 0) {
            reject("prospector_mv_energy");
            tProspMV = tBase.prospectorMV;
        }
        if (tProspHV < 0) {
            reject("prospector_hv_energy");
            tProspHV = tBase.prospectorHV;
        }
        if (tProspEV < 0) {
            reject("prospector_ev_energy");
            tProspEV = tBase.prospectorEV;
        }
        // Ticks must be strictly positive, while prospector and lubricant amounts may be zero, and
        // power per tick must be at least 1.
        if (tMiningTicks <= 0) {
            reject("mining_drill_ticks_per_operation");
            tMiningTicks = tBase.miningTicksPerOperation;
        }
        if (tHorizTicks <= 0) {
            reject("horizontal_drill_ticks_per_operation");
            tHorizTicks = tBase.horizontalTicksPerOperation;
        }
        if (tMiningLube < 0) {
            reject("mining_drill_lubricant_per_operation");
            tMiningLube = tBase.miningLubricantPerOperation;
        }
        if (tHorizLube < 0) {
            reject("horizontal_drill_lubricant_per_operation");
            tHorizLube = tBase.horizontalLubricantPerOperation;
        }
        if (tMiningPower < 1) {
            reject("mining_drill_power_per_tick");
            tMiningPower = tBase.miningPowerPerTick;
        }
        if (tHorizPower < 1) {
            reject("horizontal_drill_power_per_tick");
            tHorizPower = tBase.horizontalPowerPerTick;
        }
        return new DrillConfig(tMiningPower, tHorizPower, tBase.chunkload, tBase.chunkRadius, tProspMV, tProspHV, tProspEV, tMineStone, tHorizStone,
                tRockOreSkip, tMiningTicks, tHorizTicks, tMiningLube, tHorizLube);
    }

    /**
     * Any IOException, whether from reading or from rewriting the file, is logged and leaves
     * active at defaults(). A missing file is not an error and yields a fresh file of defaults.
     */
    public static DrillConfig load(File aConfigDir) {
        File tDir = new File(aConfigDir, "craftiffia");
        File tFile = new File(tDir, FILE_NAME);
        try {
            // Because the rewrite comes from toYaml, the file afterwards holds only the validated
            // values. Rejected or unparsable entries are replaced by defaults, and unknown keys
            // and hand-written comments are dropped.
            active = tFile.exists() ? parse(read(tFile)) : defaults();
            // rewrite so the file always carries every key and a description, defaults filled in.
            write(tDir, tFile, toYaml(active));
        } catch (IOException e) {
            Craftiffia.LOG.warn("Failed to load drill config, using defaults", e);
            active = defaults();
        }
        return active;
    }
    /**
     * The keys written here are the same names parse looks for, and double values go through num.
     */
    public static String toYaml(DrillConfig aConfig) {
        return "# Percent chance a mined ore yields plain stone instead of the ore drop\n"
                + "mining_drill_stone_chance: " + aConfig.miningStoneChance + "\n"
                + "horizontal_drill_stone_chance: " + aConfig.horizontalStoneChance + "\n"
                + "# EU consumed per scan by each ore prospector tier\n"
                + "prospector_mv_energy: " + aConfig.prospectorMV + "\n"
                + "prospector_hv_energy: " + aConfig.prospectorHV + "\n"
                + "prospector_ev_energy: " + aConfig.prospectorEV + "\n"
                + "# Percent chance a Rock Ore layer block (gregtech:gt.block.rockores) is skipped entirely\n"
                + "rock_ore_layer_skip_chance: " + aConfig.rockOreLayerSkipChance + "\n"
                + "# Ticks between each mining/boring operation (delay per operation, higher = slower)\n"
                + "mining_drill_ticks_per_operation: " + num(aConfig.miningTicksPerOperation) + "\n"
                + "horizontal_drill_ticks_per_operation: " + num(aConfig.horizontalTicksPerOperation) + "\n"
                + "# Lubricant (mB) consumed each time a mining/boring operation completes\n"
                + "mining_drill_lubricant_per_operation: " + aConfig.miningLubricantPerOperation + "\n"
                + "horizontal_drill_lubricant_per_operation: " + aConfig.horizontalLubricantPerOperation + "\n"
                + "# RU consumed every tick each drill is running; also sets the max input voltage per wall\n"
                + "mining_drill_power_per_tick: " + aConfig.miningPowerPerTick + "\n"
                + "horizontal_drill_power_per_tick: " + aConfig.horizontalPowerPerTick + "\n";
    }

    private static String num(double aValue) {
        // Whole numbers print without a fraction, so 6.0 becomes "6" while 1.5 stays "1.5"; parse
        // reads both back through Double.parseDouble.
        return aValue == Math.rint(aValue) ? String.valueOf((long) aValue) : String.valueOf(aValue);
    }
    private static void reject(String aKey) {
        Craftiffia.LOG.warn("Drill config value out of range for " + aKey + ", using the default");
    }

    private static String trimComment(String aLine) {
        int tComment = aLine.indexOf('#');
        return tComment >= 0 ? aLine.substring(0, tComment) : aLine;
    }

    private static int readInt(String aValue, int aFallback) {
        try {
            // Out-of-range text such as "3000000000" also throws NumberFormatException, so it
            // falls back to the previous value rather than wrapping.
            return Integer.parseInt(aValue);
        } catch (NumberFormatException e) {
            return aFallback;
        }
    }

    private static long readLong(String aValue, long aFallback) {
        try {
            return Long.parseLong(aValue);
        } catch (NumberFormatException e) {
            return aFallback;
        }
    }

    private static double readDouble(String aValue, double aFallback) {
        try {
            return Double.parseDouble(aValue);
        } catch (NumberFormatException e) {
            return aFallback;
        }
    }

    /**
     * Lines are rejoined with '\n' whatever line endings the file used, and the reader is closed
     * in finally even if reading fails.
     */
    private static String read(File aFile) throws IOException {
        StringBuilder rYaml = new StringBuilder();
        BufferedReader tReader = new BufferedReader(
                new InputStreamReader(new FileInputStream(aFile), StandardCharsets.UTF_8));
        try {
            for (String tLine = tReader.readLine(); tLine != null; tLine = tReader.readLine()) {
                rYaml.append(tLine).append('\n');
            }
        } finally {
            tReader.close();
        }
        return rYaml.toString();
    }

    /**
     * The file is overwritten in full each time; mkdirs only runs when the folder is missing.
     */
    private static void write(File aDir, File aFile, String aYaml) throws IOException {
        if (!aDir.exists()) {
            aDir.mkdirs();
        }
        BufferedWriter tWriter = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(aFile), StandardCharsets.UTF_8));
        try {
            tWriter.write(aYaml);
        } finally {
            tWriter.close();
        }
    }
}

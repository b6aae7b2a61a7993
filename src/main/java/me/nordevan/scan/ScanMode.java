/*
 * The kinds of prospector scan: ores from y 1 up, bedrock ores, and fluid sources in the bedrock
 * layer. The ordinal travels as ScanResponse's mode.
 */
package me.nordevan.scan;

public enum ScanMode {
    LARGE, BEDROCK, FLUID_BEDROCK
}

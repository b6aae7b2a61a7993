/*
 * Each prospector view pairs a display label with the ScanMode it uses for scanning.
 */
package me.nordevan.scan;

public enum ProspectorView {

    SURFACE("Surface", ScanMode.LARGE),
    BEDROCK("Bedrock", ScanMode.BEDROCK),
    FLUID_SOURCES("Fluid Sources", ScanMode.FLUID_BEDROCK);

    public final String label;
    public final ScanMode mode;

    ProspectorView(String aLabel, ScanMode aMode) {
        label = aLabel;
        mode = aMode;
    }
}

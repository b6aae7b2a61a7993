/*
 * Stand-in for Minecraft 1.7.10's AxisAlignedBB: a box in world coordinates.
 */
package net.minecraft.util;

public class AxisAlignedBB {
    /**
     * Bounds are final here; Minecraft's box fields can be changed in place.
     */
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    private AxisAlignedBB(double aMinX, double aMinY, double aMinZ, double aMaxX, double aMaxY, double aMaxZ) {
        field_72340_a = aMinX; field_72338_b = aMinY; field_72339_c = aMinZ;
        field_72336_d = aMaxX; field_72337_e = aMaxY; field_72334_f = aMaxZ;
    }

    /** getBoundingBox */
    public static AxisAlignedBB func_72330_a(double aMinX, double aMinY, double aMinZ, double aMaxX, double aMaxY, double aMaxZ) {
        return new AxisAlignedBB(aMinX, aMinY, aMinZ, aMaxX, aMaxY, aMaxZ);
    }
}

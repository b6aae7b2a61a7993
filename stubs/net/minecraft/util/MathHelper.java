/*
 * Stand-in for Minecraft 1.7.10's MathHelper.
 */
package net.minecraft.util;

public class MathHelper {
    /** floor_double */
    public static int func_76128_c(double aValue) { return (int) Math.floor(aValue); }
}

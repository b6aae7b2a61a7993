/*
 * Stand-in for GregTech 6's CS: side tables (0 down, 1 up, 2 north -z, 3 south +z, 4 west -x,
 * 5 east +x, 6 none), tier voltages, circuit ore-dictionary names and the shared holders.
 */
package gregapi.data;

import gregapi.fluid.FluidTankGT;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;

public class CS {
    public static final byte[] OPOS = {1, 0, 3, 2, 5, 4, 6};
    public static final int[] OFFX = {0, 0, 0, 0, -1, 1, 0}, OFFY = {-1, 1, 0, 0, 0, 0, 0}, OFFZ = {0, 0, -1, 1, 0, 0, 0};
    public static final boolean[] SIDES_AXIS_X = {false, false, false, false, true, true, false};
    public static final boolean[] SIDES_HORIZONTAL = {false, false, true, true, true, true, false};
    public static final boolean[] SIDES_TOP = {false, true, false, false, false, false, false};
    public static final byte[] ALL_SIDES_HORIZONTAL = {2, 3, 4, 5};
    /** Texture slot by side: 0 bottom, 1 top, 2 side. */
    public static final byte[] FACES_TBS = {0, 1, 2, 2, 2, 2, 2};
    public static final long[] V = {8, 32, 128, 512, 2048, 8192, 32768, 131072, 524288, 2097152};
    public static final String[] OD_CIRCUITS = {"circuitPrimitive", "circuitBasic", "circuitGood", "circuitAdvanced", "circuitData", "circuitElite", "circuitMaster", "circuitUltimate", "circuitSuperconductor", "circuitInfinite"};
    /** The tile entity of the block being broken, for its drops. */
    public static final ThreadLocal<TileEntity> LAST_BROKEN_TILEENTITY = new ThreadLocal<>();

    public static class BlocksGT {
        public static Block RockOres = new Block(Material.field_151576_e).func_149663_c("gt.block.rockores");
    }

    public static class FluidsGT {
        public static final Set<String> LUBRICANT = new HashSet<>(Collections.singletonList("lubricant"));
    }

    public static class GarbageGT {
        /** Empties the tank; returns what it held. */
        public static long trash(FluidTankGT aTank) {
            long rAmount = aTank.amount();
            aTank.drainAll(rAmount);
            return rAmount;
        }
    }
}

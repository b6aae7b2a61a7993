/*
 * Stand-in for Minecraft 1.7.10's RenderBlocks: nothing is drawn; each face drawn is recorded with
 * its icon and the uv rotation in force for it (YNeg bottom, YPos top, ZNeg east, ZPos west,
 * XNeg north, XPos south).
 */
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;

public class RenderBlocks {
    /** uvRotateEast, West, South, North, Top, Bottom */
    public int field_147875_q, field_147873_r, field_147871_s, field_147869_t, field_147867_u, field_147865_v;
    public final List<String> mDrawn = new ArrayList<>();

    private void draw(String aFace, IIcon aIcon, int aRotation) { mDrawn.add(aFace + " " + aIcon.func_94215_i() + " rot " + aRotation); }

    /** renderFaceYNeg */
    public void func_147768_a(Block aBlock, double aX, double aY, double aZ, IIcon aIcon) { draw("YNeg", aIcon, field_147865_v); }
    /** renderFaceYPos */
    public void func_147806_b(Block aBlock, double aX, double aY, double aZ, IIcon aIcon) { draw("YPos", aIcon, field_147867_u); }
    /** renderFaceZNeg */
    public void func_147761_c(Block aBlock, double aX, double aY, double aZ, IIcon aIcon) { draw("ZNeg", aIcon, field_147875_q); }
    /** renderFaceZPos */
    public void func_147734_d(Block aBlock, double aX, double aY, double aZ, IIcon aIcon) { draw("ZPos", aIcon, field_147873_r); }
    /** renderFaceXNeg */
    public void func_147798_e(Block aBlock, double aX, double aY, double aZ, IIcon aIcon) { draw("XNeg", aIcon, field_147869_t); }
    /** renderFaceXPos */
    public void func_147764_f(Block aBlock, double aX, double aY, double aZ, IIcon aIcon) { draw("XPos", aIcon, field_147871_s); }
}

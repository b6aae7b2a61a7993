/*
 * Test helpers: the example host started on the client side with an empty world, a console sender,
 * and the built drills.
 */
package me.nordevan;

import cpw.mods.fml.relauncher.Side;

import example.ForgeExample;

import java.io.File;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.IChatComponent;

public class Hosts {

    /** Controller positions that /builddrill and /builddrillh give for the player at 8.5, 64, 8.5 facing south. */
    public static final int X = 8, Z = 11, VERTICAL_Y = 67, HORIZONTAL_Y = 66;

    public static ForgeExample start(File aDir) {
        Craftiffia.DEBUG = false;
        return new ForgeExample(aDir, Side.CLIENT, null);
    }

    public static MiningDrillController vertical(ForgeExample aHost, String aConfig) {
        aHost.run("/builddrill");
        DrillConfig.active = DrillConfig.parse(aConfig);
        return (MiningDrillController) aHost.mWorld.func_147438_o(X, VERTICAL_Y, Z);
    }

    public static HorizontalDrillController horizontal(ForgeExample aHost, String aConfig) {
        aHost.run("/builddrillh");
        DrillConfig.active = DrillConfig.parse(aConfig);
        return (HorizontalDrillController) aHost.mWorld.func_147438_o(X, HORIZONTAL_Y, Z);
    }

    public static class Console implements ICommandSender {
        public String mLast;
        @Override public void func_145747_a(IChatComponent aMessage) { mLast = aMessage.func_150260_c(); }
        @Override public boolean func_70003_b(int aLevel, String aCommand) { return true; }
    }
}

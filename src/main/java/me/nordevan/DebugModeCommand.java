/*
 * Op-only chat command that flips the global Craftiffia.DEBUG flag and reports the new state.
 */
package me.nordevan;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

/**
 * /debugmode (op) – toggles Craftiffia.DEBUG, which lets the drills run without power or
 * Lubricant. Run /debugmode again to turn it off.
 */
public class DebugModeCommand extends CommandBase {

    @Override
    public String func_71517_b() { return "debugmode"; }

    @Override
    public String func_71518_a(ICommandSender aSender) {
        return "/debugmode - toggles running the drill without power or lubricant";
    }

    @Override
    public int func_82362_a() { return 2; } // op only

    @Override
    public void func_71515_b(ICommandSender aSender, String[] aArgs) {
        // A single static flag shared by every drill and prospector on the server. One toggle
        // affects them all at once, and a second call switches it back.
        Craftiffia.DEBUG = !Craftiffia.DEBUG;
        aSender.func_145747_a(new ChatComponentText(
                "Craftiffia debug mode: " + (Craftiffia.DEBUG ? "ON - drill runs without power/lubricant" : "OFF")));
    }
}

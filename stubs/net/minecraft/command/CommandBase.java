/*
 * Stand-in for Minecraft 1.7.10's CommandBase: no aliases, and permission level 4 unless a command
 * asks for less.
 */
package net.minecraft.command;

import java.util.List;

public abstract class CommandBase implements ICommand {
    @Override
    public List func_71514_a() { return null; }

    /** getRequiredPermissionLevel */
    public int func_82362_a() { return 4; }

    @Override
    public boolean func_71519_b(ICommandSender aSender) { return aSender.func_70003_b(func_82362_a(), func_71517_b()); }
}

/*
 * Stand-in for Minecraft 1.7.10's ICommand.
 */
package net.minecraft.command;

import java.util.List;

public interface ICommand {
    /** getCommandName */
    String func_71517_b();
    /** getCommandUsage */
    String func_71518_a(ICommandSender aSender);
    /** getCommandAliases */
    List func_71514_a();
    /** processCommand */
    void func_71515_b(ICommandSender aSender, String[] aArgs);
    /** canCommandSenderUseCommand */
    boolean func_71519_b(ICommandSender aSender);
}

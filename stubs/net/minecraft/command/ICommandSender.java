/*
 * Stand-in for Minecraft 1.7.10's ICommandSender: who runs a command, what they may run, their chat.
 */
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    /** addChatMessage */
    void func_145747_a(IChatComponent aMessage);
    /** canCommandSenderUseCommand */
    boolean func_70003_b(int aLevel, String aCommand);
}

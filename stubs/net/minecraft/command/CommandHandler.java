/*
 * Stand-in for Minecraft 1.7.10's CommandHandler: runs a typed line through the registered
 * commands by name or alias, with the permission check.
 */
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ChatComponentText;

public class CommandHandler {
    private final Map<String, ICommand> mCommands = new HashMap<>();

    /** registerCommand */
    public ICommand func_71560_a(ICommand aCommand) {
        mCommands.put(aCommand.func_71517_b(), aCommand);
        if (aCommand.func_71514_a() != null) for (Object tAlias : aCommand.func_71514_a()) mCommands.putIfAbsent((String) tAlias, aCommand);
        return aCommand;
    }

    /** executeCommand: 1 when the command ran. */
    public int func_71556_a(ICommandSender aSender, String aLine) {
        String[] tWords = (aLine.startsWith("/") ? aLine.substring(1) : aLine).trim().split(" +");
        ICommand tCommand = mCommands.get(tWords[0]);
        if (tCommand == null) { aSender.func_145747_a(new ChatComponentText("Unknown command. Try /help for a list of commands")); return 0; }
        if (!tCommand.func_71519_b(aSender)) { aSender.func_145747_a(new ChatComponentText("You do not have permission to use this command.")); return 0; }
        tCommand.func_71515_b(aSender, Arrays.copyOfRange(tWords, 1, tWords.length));
        return 1;
    }
}

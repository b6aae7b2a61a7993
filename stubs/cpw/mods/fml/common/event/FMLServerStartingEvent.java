/*
 * Stand-in for Forge/FML 1.7.10's FMLServerStartingEvent: commands go to the server's handler.
 */
package cpw.mods.fml.common.event;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;

public class FMLServerStartingEvent {
    private final CommandHandler mCommands;

    public FMLServerStartingEvent(CommandHandler aCommands) { mCommands = aCommands; }

    public void registerServerCommand(ICommand aCommand) { mCommands.func_71560_a(aCommand); }
}

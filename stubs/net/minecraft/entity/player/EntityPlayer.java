/*
 * Stand-in for Minecraft 1.7.10's EntityPlayer: name, inventory, op level and the chat it received.
 */
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends Entity implements ICommandSender {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final String mName;
    public final int mOpLevel;
    public final List<String> mChat = new ArrayList<>();

    public EntityPlayer(World aWorld, String aName, int aOpLevel) {
        super(aWorld);
        mName = aName;
        mOpLevel = aOpLevel;
    }

    @Override
    public void func_145747_a(IChatComponent aMessage) { mChat.add(aMessage.func_150260_c()); }

    /**
     * Compares the fixed op level given at construction, whereas Minecraft asks the server's
     * operator list.
     */
    @Override
    public boolean func_70003_b(int aLevel, String aCommand) { return mOpLevel >= aLevel; }
}

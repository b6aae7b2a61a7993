/*
 * Stand-in for Minecraft 1.7.10's ChatComponentText: a plain chat line.
 */
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String mText;

    public ChatComponentText(String aText) { mText = aText; }

    @Override
    public String func_150260_c() { return mText; }
}

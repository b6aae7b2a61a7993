/*
 * Stand-in for Forge/FML 1.7.10's MessageContext: the side that received a message.
 */
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

public class MessageContext {
    public final Side side;

    public MessageContext(Side aSide) { side = aSide; }
}

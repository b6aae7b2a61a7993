/*
 * Stand-in for Forge/FML 1.7.10's IMessage: a packet that writes and reads itself.
 */
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage {
    void fromBytes(ByteBuf aBuf);
    void toBytes(ByteBuf aBuf);
}

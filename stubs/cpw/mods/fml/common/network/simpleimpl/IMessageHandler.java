/*
 * Stand-in for Forge/FML 1.7.10's IMessageHandler: handles a received message, may reply.
 */
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ aMessage, MessageContext aContext);
}

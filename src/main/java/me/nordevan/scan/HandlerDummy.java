/*
 * The server's handler for ScanResponse. The client never sends one, so it does nothing.
 */
package me.nordevan.scan;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

public class HandlerDummy implements IMessageHandler<ScanResponse, IMessage> {

    @Override
    public IMessage onMessage(ScanResponse aMessage, MessageContext aContext) {
        return null;
    }
}

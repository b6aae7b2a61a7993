/*
 * The client's handler for ScanResponse: it opens the prospector map with the response.
 */
package me.nordevan.scan;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

public class HandlerClient implements IMessageHandler<ScanResponse, IMessage> {

    @Override
    public IMessage onMessage(ScanResponse aMessage, MessageContext aContext) {
        ProspectorMap.open(aMessage);
        return null;
    }
}

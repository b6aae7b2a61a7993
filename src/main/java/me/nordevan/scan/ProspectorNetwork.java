/*
 * Sets up the mod's network channel and registers ScanResponse as message discriminator 0 on each
 * side, so init must run before any scan response is sent or received.
 */
package me.nordevan.scan;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

public class ProspectorNetwork {

    /**
     * Null until init runs; callers send through this shared channel.
     */
    public static SimpleNetworkWrapper WRAPPER;

    public static void init() {
        WRAPPER = NetworkRegistry.INSTANCE.newSimpleChannel("CraftiffiaScan");
        WRAPPER.registerMessage(HandlerDummy.class, ScanResponse.class, 0, Side.SERVER);
        if (FMLCommonHandler.instance()
            .getSide()
            .isClient()) {
            // Only the client gets the HandlerClient registration, so a dedicated server never
            // loads that handler class.
            WRAPPER.registerMessage(HandlerClient.class, ScanResponse.class, 0, Side.CLIENT);
        }
    }
}

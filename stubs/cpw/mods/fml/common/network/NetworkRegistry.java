/*
 * Stand-in for Forge/FML 1.7.10's NetworkRegistry: makes named channels.
 */
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
    INSTANCE;

    public SimpleNetworkWrapper newSimpleChannel(String aName) { return new SimpleNetworkWrapper(aName); }
}

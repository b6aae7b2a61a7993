/*
 * Stand-in for Forge/FML 1.7.10's FMLCommonHandler: the side this game runs on, which the
 * launcher sets (a client runs the integrated server, a dedicated server has no client).
 */
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private Side mSide = Side.SERVER;

    public static FMLCommonHandler instance() { return INSTANCE; }

    public Side getSide() { return mSide; }

    public void setSide(Side aSide) { mSide = aSide; }
}

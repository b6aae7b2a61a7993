/*
 * Stand-in for GregTech 6's ModData: a mod id, loaded when the loader lists it.
 */
package gregapi.code;

import cpw.mods.fml.common.Loader;

public class ModData {
    public final String mID;
    public boolean mLoaded;

    public ModData(String aID) { mID = aID; mLoaded = Loader.isModLoaded(aID); }
}

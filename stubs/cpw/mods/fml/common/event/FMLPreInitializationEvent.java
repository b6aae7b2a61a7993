/*
 * Stand-in for Forge/FML 1.7.10's FMLPreInitializationEvent.
 */
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File mConfigDir;

    /**
     * Here the caller passes the config folder in, whereas in FML the loader builds this event and
     * sets the folder itself.
     */
    public FMLPreInitializationEvent(File aConfigDir) { mConfigDir = aConfigDir; }

    public File getModConfigurationDirectory() { return mConfigDir; }
}

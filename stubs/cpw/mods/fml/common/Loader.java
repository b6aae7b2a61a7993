/*
 * Stand-in for Forge/FML 1.7.10's Loader: which mods are loaded; the launcher lists them.
 */
package cpw.mods.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    private static final Set<String> MODS = new HashSet<>();

    public static boolean isModLoaded(String aModID) { return MODS.contains(aModID); }

    public static void listMod(String aModID) { MODS.add(aModID); }
}

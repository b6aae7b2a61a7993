/*
 * Stand-in for Forge/FML 1.7.10's GameRegistry: items by "modid:name".
 */
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class GameRegistry {
    private static final Map<String, Item> ITEMS = new HashMap<>();

    /**
     * Here a repeated name overwrites; Forge rejects duplicates.
     */
    public static void registerItem(Item aItem, String aName, String aModID) { ITEMS.put(aModID + ":" + aName, aItem); }

    public static Item findItem(String aModID, String aName) { return ITEMS.get(aModID + ":" + aName); }
}

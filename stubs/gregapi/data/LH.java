/*
 * Stand-in for GregTech 6's LH: English texts by key (an unknown key reads as itself) and chat
 * colour codes.
 */
package gregapi.data;

import java.util.HashMap;
import java.util.Map;

public class LH {
    private static final Map<String, String> TEXTS = new HashMap<>();

    public static class Chat {
        public static final String RED = "\u00a7c", GREEN = "\u00a7a", CYAN = "\u00a7b", WHITE = "\u00a7f";
    }

    static {
        add("gt.lang.structure", "Structure");
        add("gt.lang.energy.input", "Energy Input");
    }

    public static String add(String aKey, String aText) { TEXTS.put(aKey, aText); return aText; }

    public static String get(String aKey) { return TEXTS.getOrDefault(aKey, aKey); }
}

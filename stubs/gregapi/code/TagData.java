/*
 * Stand-in for GregTech 6's TagData: one interned instance per name, so tags compare with ==.
 */
package gregapi.code;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TagData {
    private static final Map<String, TagData> TAGS = new HashMap<>();

    public final String mName;
    private final String mShortName;
    public final Collection<TagData> AS_LIST = Collections.singletonList(this);

    private TagData(String aName, String aShortName) { mName = aName; mShortName = aShortName; }

    public static TagData createTagData(String aName, String aShortName) { return TAGS.computeIfAbsent(aName, k -> new TagData(aName, aShortName)); }

    public static TagData createTagData(String aName) { return createTagData(aName, aName); }

    public String getLocalisedChatNameShort() { return mShortName; }
}

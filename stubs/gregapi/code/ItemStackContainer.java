/*
 * Stand-in for GregTech 6's ItemStackContainer: an item and damage usable as a map key.
 */
package gregapi.code;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemStackContainer {
    public final Item mItem;
    public final int mMeta;

    public ItemStackContainer(Item aItem, int aMeta) { mItem = aItem; mMeta = aMeta; }

    public ItemStack toStack() { return new ItemStack(mItem, 1, mMeta); }
}

/*
 * Stand-in for GregTech 6's MultiItemRandom: a MultiItem that adds its items itself, on creation.
 */
package gregapi.item.multiitem;

public abstract class MultiItemRandom extends MultiItem {
    public MultiItemRandom(String aModID, String aUnlocalized) {
        super(aModID, aUnlocalized);
        addItems();
    }

    public abstract void addItems();
}

/*
 * Stand-in for GregTech 6's OreDictPrefix: a prefix name; with a material it names an item.
 */
package gregapi.oredict;

public class OreDictPrefix {
    public final String mNameInternal;

    public OreDictPrefix(String aNameInternal) { mNameInternal = aNameInternal; }

    public OreDictItemData dat(OreDictMaterial aMaterial) { return new OreDictItemData(this, aMaterial); }
}

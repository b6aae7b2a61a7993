/*
 * Stand-in for GregTech 6's OreDictItemData: a prefix and a material, as a recipe ingredient.
 */
package gregapi.oredict;

public class OreDictItemData {
    public final OreDictPrefix mPrefix;
    public final OreDictMaterial mMaterial;

    public OreDictItemData(OreDictPrefix aPrefix, OreDictMaterial aMaterial) { mPrefix = aPrefix; mMaterial = aMaterial; }

    @Override
    public String toString() { return mPrefix.mNameInternal + mMaterial.mNameInternal; }
}

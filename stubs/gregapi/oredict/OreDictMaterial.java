/*
 * Stand-in for GregTech 6's OreDictMaterial: id, names, solid colour and tool quality.
 */
package gregapi.oredict;

public class OreDictMaterial {
    public static final OreDictMaterial[] MATERIAL_ARRAY = new OreDictMaterial[32767];

    public final short mID;
    public final String mNameInternal, mNameLocal;
    public final short[] mRGBaSolid;
    public final byte mToolQuality;

    private OreDictMaterial(int aID, String aNameInternal, String aNameLocal, short[] aRGBa, int aToolQuality) {
        mID = (short) aID; mNameInternal = aNameInternal; mNameLocal = aNameLocal; mRGBaSolid = aRGBa; mToolQuality = (byte) aToolQuality;
    }

    public static OreDictMaterial createMaterial(int aID, String aNameInternal, String aNameLocal, int aR, int aG, int aB, int aToolQuality) {
        return MATERIAL_ARRAY[aID] = new OreDictMaterial(aID, aNameInternal, aNameLocal, new short[]{(short) aR, (short) aG, (short) aB, 255}, aToolQuality);
    }
}

/*
 * Stand-in for GregTech 6's DelegatorTileEntity: a tile entity (or null) seen from one of its sides.
 */
package gregapi.tileentity.delegate;

public class DelegatorTileEntity<T> {
    public final T mTileEntity;
    public final byte mSideOfTileEntity;

    public DelegatorTileEntity(T aTileEntity, byte aSide) { mTileEntity = aTileEntity; mSideOfTileEntity = aSide; }
}

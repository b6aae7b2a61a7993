/*
 * Stand-in for GregTech 6's ITileEntityEnergyDataCapacitor: reports stored energy.
 */
package gregapi.tileentity.energy;

import gregapi.code.TagData;

import java.util.Collection;

public interface ITileEntityEnergyDataCapacitor {
    boolean isEnergyCapacitorType(TagData aEnergyType, byte aSide);
    long getEnergyStored(TagData aEnergyType, byte aSide);
    long getEnergyCapacity(TagData aEnergyType, byte aSide);
    Collection<TagData> getEnergyCapacitorTypes(byte aSide);
}

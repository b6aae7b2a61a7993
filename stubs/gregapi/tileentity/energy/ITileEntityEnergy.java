/*
 * Stand-in for GregTech 6's ITileEntityEnergy: a tile entity that takes energy packets.
 */
package gregapi.tileentity.energy;

import gregapi.code.TagData;

import java.util.Collection;

public interface ITileEntityEnergy {
    /** Offers aAmount packets of aSize; returns the packets taken. */
    long doInject(TagData aEnergyType, byte aSide, long aSize, long aAmount, boolean aDoInject);
    boolean isEnergyType(TagData aEnergyType, byte aSide, boolean aEmitting);
    boolean isEnergyAcceptingFrom(TagData aEnergyType, byte aSide, boolean aTheoretical);
    long getEnergyDemanded(TagData aEnergyType, byte aSide, long aSize);
    long getEnergySizeInputRecommended(TagData aEnergyType, byte aSide);
    long getEnergySizeInputMin(TagData aEnergyType, byte aSide);
    long getEnergySizeInputMax(TagData aEnergyType, byte aSide);
    Collection<TagData> getEnergyTypes(byte aSide);
}

/*
 * Stand-in for GregTech 6's IMultiBlockEnergy: a controller whose parts pass energy on.
 */
package gregapi.tileentity.multiblocks;

public interface IMultiBlockEnergy {
}

/*
 * Stand-in for GregTech 6's IMultiBlockFluidHandler: a controller whose parts pass fluids on.
 */
package gregapi.tileentity.multiblocks;

public interface IMultiBlockFluidHandler {
}

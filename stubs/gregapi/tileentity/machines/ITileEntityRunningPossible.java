/*
 * Stand-in for GregTech 6's ITileEntityRunningPossible.
 */
package gregapi.tileentity.machines;

public interface ITileEntityRunningPossible {
    boolean getStateRunningPossible();
}

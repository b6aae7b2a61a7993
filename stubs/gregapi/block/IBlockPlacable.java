/*
 * Stand-in for GregTech 6's IBlockPlacable: a block that places itself from a stack.
 */
package gregapi.block;

public interface IBlockPlacable {
}

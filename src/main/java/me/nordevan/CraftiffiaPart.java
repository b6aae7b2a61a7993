/*
 * Multiblock part tile entity that differs from its parent only in its registered name.
 */
package me.nordevan;

import gregapi.tileentity.multiblocks.MultiTileEntityMultiBlockPart;

public class CraftiffiaPart extends MultiTileEntityMultiBlockPart {

    @Override
    public String getTileEntityName() {
        return "craftiffia.multiblock.part";
    }
}

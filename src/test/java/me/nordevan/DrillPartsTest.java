/*
 * The drill parts: rod bounds, drops and faces, the wall part's drop, the rotated rod texture.
 */
package me.nordevan;

import static org.junit.jupiter.api.Assertions.*;

import example.ForgeExample;

import gregapi.block.multitileentity.MultiTileEntityRegistry;
import gregapi.render.ITexture;
import gregapi.tileentity.multiblocks.MultiTileEntityMultiBlockPart;
import gregapi.util.WD;

import java.io.File;
import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Parts are placed through the Craftiffia registry at y 10, z 5, at a different x for each, and
 * are checked for bounds, drops, culling and textures.
 */
class DrillPartsTest {

    @TempDir
    File mDir;

    /**
     * All six side flags set, for calls to getTexture2.
     */
    private static final boolean[] ALL = {true, true, true, true, true, true};

    /**
     * Places the registry item with ID aID at aX, 10, 5 and returns the tile entity found there.
     */
    private static MultiTileEntityMultiBlockPart place(ForgeExample aHost, int aID, int aX) {
        WD.set(aHost.mWorld, aX, 10, 5, Craftiffia.REGISTRY.getItem(aID));
        return (MultiTileEntityMultiBlockPart) aHost.mWorld.func_147438_o(aX, 10, 5);
    }

    /**
     * Formats a box as min x, y, z then max x, y, z, so bounds compare as a single string.
     */
    private static String box(AxisAlignedBB aBox) {
        return Arrays.toString(new double[]{aBox.field_72340_a, aBox.field_72338_b, aBox.field_72339_c, aBox.field_72336_d, aBox.field_72337_e, aBox.field_72334_f});
    }

    @Test
    void rodsHaveTheirBoundsDrawTheirInsetFacesAndDropNothing() {
        ForgeExample tHost = Hosts.start(mDir);
        DrillRodPart tRod = (DrillRodPart) place(tHost, DrillBlocks.DRILL_ROD_ID, 5);
        HDrillRodPart tX = (HDrillRodPart) place(tHost, DrillBlocks.HORIZ_ROD_X_ID, 20), tZ = (HDrillRodPart) place(tHost, DrillBlocks.HORIZ_ROD_Z_ID, 30);
        // The vertical rod at x 5 is a 0.5-wide column inset 0.25 on x and z and spans its full
        // block height from 10 to 11.
        assertEquals("[5.25, 10.0, 5.25, 5.75, 11.0, 5.75]", box(tRod.getCollisionBoundingBoxFromPool()));
        // The X rod spans its full block along x (20 to 21) and is inset on y and z; the Z rod
        // spans its full block along z instead.
        assertEquals("[20.0, 10.25, 5.25, 21.0, 10.75, 5.75]", box(tX.getSelectedBoundingBoxFromPool()));
        assertEquals("[30.25, 10.25, 5.0, 30.75, 10.75, 6.0]", box(tZ.getCollisionBoundingBoxFromPool()));
        Block tBlock = new Block(Blocks.field_150348_b.field_149764_J);
        // Applied to a fresh block, the X rod's bounds give min y 0.25 and max x 1.0, the same
        // numbers as its box.
        tX.setBlockBoundsBasedOnState(tBlock);
        assertEquals(0.25, tBlock.field_149760_C);
        assertEquals(1.0, tBlock.field_149755_E);
        assertTrue(tRod.getDrops(0, false).isEmpty() && tX.getDrops(0, true).isEmpty());
        assertFalse(tRod.isNormalCube() || tRod.isSurfaceOpaque2((byte) 1));
        // Stone below the vertical rod hides its bottom face (side 0) while the top stays drawn;
        // stone west of the X rod hides side 4, but stone north of it leaves side 2 drawn because
        // that face is inset.
        tHost.mWorld.func_147465_d(5, 9, 5, Blocks.field_150348_b, 0, 2);
        tHost.mWorld.func_147465_d(19, 10, 5, Blocks.field_150348_b, 0, 2);
        tHost.mWorld.func_147465_d(20, 10, 4, Blocks.field_150348_b, 0, 2);
        assertFalse(tRod.shouldSideBeRendered((byte) 0));
        assertTrue(tRod.shouldSideBeRendered((byte) 1));
        assertFalse(tX.shouldSideBeRendered((byte) 4));
        assertTrue(tX.shouldSideBeRendered((byte) 2));
    }

    @Test
    void theEnergyWallPartDropsAndPicksTheGregTechDenseWall() {
        ForgeExample tHost = Hosts.start(mDir);
        HorizontalDrillWallPart tWall = (HorizontalDrillWallPart) place(tHost, DrillBlocks.HORIZ_WALL_ENERGY_ID, 5);
        // The wall drops exactly one stack, equal to the dense wall from the GregTech registry,
        // and its pick block is that titanium wall.
        ItemStack tDense = MultiTileEntityRegistry.getRegistry("gt.multitileentity").getItem(HorizontalDrillController.DENSE_WALL);
        assertEquals(1, tWall.getDrops(0, false).size());
        assertEquals(tDense.toString(), tWall.getDrops(0, false).get(0).toString());
        assertEquals("1xDense Titanium Wall@18026", tWall.getPickBlock(null).toString());
    }

    @Test
    void theHorizontalRodTurnsItsLengthwiseFacesAQuarter() {
        ForgeExample tHost = Hosts.start(mDir);
        HDrillRodPart tX = (HDrillRodPart) place(tHost, DrillBlocks.HORIZ_ROD_X_ID, 20), tZ = (HDrillRodPart) place(tHost, DrillBlocks.HORIZ_ROD_Z_ID, 30);
        RenderBlocks tRenderer = new RenderBlocks();
        // Side 2 of the X rod runs along its length and comes back wrapped in RotatedTexture.
        ITexture tSide = tX.getTexture2(null, 0, (byte) 2, ALL);
        assertTrue(tSide instanceof RotatedTexture && tSide.isValidTexture());
        // The test renderer logs each draw with its icon and rotation: side 2 draws two layers at
        // rot 1, the end face (side 4) two at rot 0, and the ZNeg rotation field is back to 0
        // afterwards.
        tSide.renderZNeg(tRenderer, null, 20, 10, 5);
        tX.getTexture2(null, 0, (byte) 4, ALL).renderXNeg(tRenderer, null, 20, 10, 5);
        assertEquals(0, tRenderer.field_147875_q);
        assertEquals(Arrays.asList("ZNeg gregtech:iconsets/minerpipe/0/2 rot 1", "ZNeg gregtech:iconsets/minerpipe/0/5 rot 1",
                "XNeg gregtech:iconsets/minerpipe/0/0 rot 0", "XNeg gregtech:iconsets/minerpipe/0/3 rot 0"), tRenderer.mDrawn);
        // On the Z rod, side 4 is wrapped and side 1 is not; with every side flag off, side 1 gets
        // no texture at all.
        assertTrue(tZ.getTexture2(null, 0, (byte) 4, ALL) instanceof RotatedTexture);
        assertFalse(tZ.getTexture2(null, 0, (byte) 1, ALL) instanceof RotatedTexture);
        assertNull(tZ.getTexture2(null, 0, (byte) 1, new boolean[6]));
    }
}

/*
 * The prospector: scanning, the packet to the client, the map, and the scan rules.
 */
package me.nordevan.scan;

import static org.junit.jupiter.api.Assertions.*;

import com.cleanroommc.modularui.api.widget.IWidget;
import com.cleanroommc.modularui.factory.ClientGUI;
import com.cleanroommc.modularui.widget.ParentWidget;
import com.cleanroommc.modularui.widgets.ButtonWidget;
import com.cleanroommc.modularui.widgets.TextWidget;

import example.ForgeExample;

import gregapi.data.MT;
import gregapi.item.multiitem.MultiItem;
import gregapi.item.multiitem.energy.EnergyStat;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nordevan.Hosts;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The map tests use the prospector items through the host's use and charge commands. They then
 * read the map from ClientGUI, which here keeps the last screen opened. The scan and packet tests
 * call OreScan and ScanResponse directly.
 */
class ProspectorTest {

    @TempDir
    File mDir;

    /** The enabled texts of the open map as "column,row text", and its buttons as "[label]". */
    private static List<String> shown() {
        List<String> rShown = new ArrayList<>();
        // Buttons are listed whatever their state; a cell is listed only while enabled, that is,
        // while its view is shown, with one line per text child. A cell's column is its x over
        // CELL, and its row is its y minus the BUTTONS band on top, over CELL.
        for (IWidget tWidget : ClientGUI.getOpened().getMainPanel().getChildren()) {
            if (tWidget instanceof ButtonWidget) rShown.add("[" + ((ButtonWidget<?>) tWidget).getOverlay().get() + "]");
            else if (tWidget.isEnabled()) for (IWidget tText : ((ParentWidget<?>) tWidget).getChildren())
                rShown.add(((ParentWidget<?>) tWidget).getX() / ProspectorMap.CELL + "," + (((ParentWidget<?>) tWidget).getY() - ProspectorMap.BUTTONS) / ProspectorMap.CELL + " " + ((TextWidget) tText).getKey().get());
        }
        return rShown;
    }

    private static ButtonWidget<?> button(String aLabel) {
        // Returns null when no button has the label, so pressing a missing view fails with a
        // NullPointerException.
        for (IWidget tWidget : ClientGUI.getOpened().getMainPanel().getChildren()) if (tWidget instanceof ButtonWidget && ((ButtonWidget<?>) tWidget).getOverlay().get().equals(aLabel)) return (ButtonWidget<?>) tWidget;
        return null;
    }

    @Test
    void theProspectorsScanTheirLayersAndThePlayerGetsTheMapOnlyWhenCharged() {
        ForgeExample tHost = Hosts.start(mDir);
        for (int y = 30; y < 33; y++) ForgeExample.ORE.placeBlock(tHost.mWorld, 20, y, 20, MT.Cu.mID);
        ForgeExample.ORE.placeBlock(tHost.mWorld, 40, 30, 20, MT.Sn.mID);
        Object tBefore = ClientGUI.getOpened();
        // Without charge, the use only sends a chat line and opens no screen: the opened screen is
        // still the same object as before.
        assertEquals(Arrays.asList("chat: Not enough energy to scan."), tHost.run("use 0"));
        assertSame(tBefore, ClientGUI.getOpened());
        tHost.run("charge 0");
        tHost.run("use 0");
        // The three copper blocks stacked at 20, 30 to 32 make one cell entry, x3, and this
        // prospector offers only the Surface view.
        assertEquals(Arrays.asList("[Surface]", "2,2 Copper x3"), shown());
        ItemStack tStack = tHost.mPlayer.field_71071_by.field_70462_a[0];
        EnergyStat tStat = ((MultiItem) tStack.func_77973_b()).getEnergyStats(tStack);
        // One scan takes 1024 from the item's stored energy.
        assertEquals(tStat.mCapacity - 1024, tStat.getEnergyStored(tStack));
        ForgeExample.BEDROCK_ORE.placeBlock(tHost.mWorld, 20, 2, 20, MT.Au.mID);
        tHost.mWorld.func_147465_d(40, 3, 20, ForgeExample.OIL_SOURCE, 0, 2);
        tHost.run("charge 2");
        tHost.run("use 2");
        // The second prospector also shows the tin at x 40 and adds the Bedrock and Fluid Sources
        // views, and the bedrock gold appears in its Surface view too. Chunk 1 shows at column 4
        // here but at column 2 on the first map, so this map's edge lies two chunks further west.
        assertEquals(Arrays.asList("[Surface]", "4,4 Gold x1", "4,4 Copper x3", "5,4 Tin x1", "[Bedrock]", "[Fluid Sources]"), shown());
        button("Bedrock").press(0);
        // Pressing a view button shows only that view's cells, which follow their own button in
        // child order.
        assertEquals(Arrays.asList("[Surface]", "[Bedrock]", "4,4 Gold x1", "[Fluid Sources]"), shown());
        button("Fluid Sources").press(0);
        assertEquals(Arrays.asList("[Surface]", "[Bedrock]", "[Fluid Sources]", "5,4 oil x1"), shown());
    }

    @Test
    void theMapOffersTheViewsTheResponseAllowsAndSwitches() {
        List<OreData> tSurface = Arrays.asList(new OreData(4, 5, "Copper", 0xFFFF6400, 3)), tBedrock = Arrays.asList(new OreData(5, 6, "Gold", 0xFFFFE650, 1));
        // The map opens on the response's mode, here BEDROCK, and this seven-argument response
        // offers no Fluid Sources view.
        ProspectorMap.open(new ScanResponse(tSurface, tBedrock, 64, 80, ScanMode.BEDROCK.ordinal(), 3, true));
        // Cells count chunks from the origin's chunk: x 64 and z 80 are chunks 4 and 5. So gold in
        // chunk 5, 6 shows at 1,1 and copper in chunk 4, 5 at 0,0.
        assertEquals(Arrays.asList("[Surface]", "[Bedrock]", "1,1 Gold x1"), shown());
        // press returns true and switches the map to the Surface view.
        assertTrue(button("Surface").press(0));
        assertEquals(Arrays.asList("[Surface]", "0,0 Copper x3", "[Bedrock]"), shown());
        ParentWidget<?> tCell = null;
        for (IWidget tWidget : ClientGUI.getOpened().getMainPanel().getChildren()) if (tWidget instanceof ParentWidget && tWidget.isEnabled() && !((ParentWidget<?>) tWidget).getChildren().isEmpty()) tCell = (ParentWidget<?>) tWidget;
        // The last enabled, non-empty cell holds the copper text, drawn in the ore's colour.
        assertEquals(0xFFFF6400, ((TextWidget) tCell.getChildren().get(0)).getColor());
    }

    @Test
    void scanModesTakeTheirOwnBlocksPerChunk() {
        World tWorld = new World(new WorldProviderSurface(), 1L, null);
        ForgeExample.ORE.placeBlock(tWorld, -1, 1, 0, MT.Cu.mID);
        ForgeExample.ORE.placeBlock(tWorld, -2, 200, 3, MT.Cu.mID);
        ForgeExample.ORE.placeBlock(tWorld, 3, 0, 3, MT.Au.mID);
        ForgeExample.BEDROCK_ORE.placeBlock(tWorld, 4, 2, 4, MT.Sn.mID);
        tWorld.func_147465_d(5, 3, 5, ForgeExample.OIL_SOURCE, 0, 2);
        tWorld.func_147465_d(6, 3, 5, ForgeExample.OIL_SOURCE, 1, 2);
        OreScan tScan = new OreScan();
        tScan.process(ScanMode.LARGE, tWorld, 8, 8, 3);
        // For a scan around 8, 8, the origin is block -16 on both axes.
        assertEquals(-16, tScan.x_origin);
        assertEquals(-16, tScan.z_origin);
        // Copper at y 1 and at y 200, both in chunk -1, 0, counts 2, while the gold at y 0 is not
        // counted. The tin bedrock ore is counted in LARGE mode. These are the world's own chunk
        // coordinates, not the map's relative ones.
        assertEquals(Arrays.asList("-1,0 Copper 2", "0,0 Tin 1"), list(tScan));
        tScan.process(ScanMode.BEDROCK, tWorld, 8, 8, 3);
        // BEDROCK mode takes only the bedrock ore.
        assertEquals(Arrays.asList("0,0 Tin 1"), list(tScan));
        tScan.process(ScanMode.FLUID_BEDROCK, tWorld, 8, 8, 1);
        // FLUID_BEDROCK counts the oil source with meta 0 but not the one with meta 1.
        assertEquals(Arrays.asList("0,0 oil 1"), list(tScan));
    }

    private static List<String> list(OreScan aScan) {
        List<String> rList = new ArrayList<>();
        for (OreData tOre : aScan.scannedOres) rList.add(tOre.chunkX + "," + tOre.chunkZ + " " + tOre.name + " " + tOre.count);
        return rList;
    }

    @Test
    void aResponseRoundTripsThroughBytes() {
        // The nine-argument form adds a fluid list and two capability flags. The non-ASCII name
        // and an ARGB colour with the high bit set check that text and negative ints survive the
        // round trip.
        ScanResponse tSent = new ScanResponse(Arrays.asList(new OreData(-3, 7, "Kupfer \u00e9", 0xFF102030, 12)), new ArrayList<>(),
                Arrays.asList(new OreData(1, 2, "oil", -1, 4)), -48, 96, 0, 7, false, true);
        ByteBuf tBuf = Unpooled.buffer();
        tSent.toBytes(tBuf);
        ScanResponse tGot = new ScanResponse();
        tGot.fromBytes(tBuf);
        // fromBytes must read exactly what toBytes wrote, leaving no bytes over.
        assertEquals(0, tBuf.readableBytes());
        assertEquals(Arrays.asList(-48, 96, 0, 7, false, true), Arrays.asList(tGot.x, tGot.z, tGot.mode, tGot.chunkSize, tGot.bedrockCapable, tGot.fluidCapable));
        OreData tOre = tGot.scannedOres.get(0);
        assertEquals(Arrays.asList(-3, 7, "Kupfer \u00e9", 0xFF102030, 12), Arrays.asList(tOre.chunkX, tOre.chunkZ, tOre.name, tOre.color, tOre.count));
        assertTrue(tGot.bedrockOres.isEmpty());
        assertEquals("oil", tGot.fluidOres.get(0).name);
        ByteBuf tEmpty = Unpooled.buffer();
        new ScanResponse(new ArrayList<>(), new ArrayList<>(), 0, 0, 0, 1, false).toBytes(tEmpty);
        // With all lists empty, the encoding is still 30 bytes long.
        assertEquals(30, tEmpty.readableBytes());
    }
}

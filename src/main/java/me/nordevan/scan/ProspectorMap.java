/*
 * The client's prospector map, built with ModularUI2: a chunkSize x chunkSize grid of cells from
 * the response's origin, each listing the ores of its chunk for the current view (name and count,
 * in the ore's colour), and one button per view the response allows, which switches to it. The
 * map opens on the view of the response's mode.
 */
package me.nordevan.scan;

import com.cleanroommc.modularui.api.drawable.IKey;
import com.cleanroommc.modularui.factory.ClientGUI;
import com.cleanroommc.modularui.screen.ModularPanel;
import com.cleanroommc.modularui.screen.ModularScreen;
import com.cleanroommc.modularui.widget.ParentWidget;
import com.cleanroommc.modularui.widgets.ButtonWidget;
import com.cleanroommc.modularui.widgets.TextWidget;

import java.util.List;

import me.nordevan.Craftiffia;

public class ProspectorMap {

    /** Pixel size of a cell, and the height of the button row above the grid. */
    public static final int CELL = 64, BUTTONS = 20;

    private ProspectorView mView = ProspectorView.SURFACE;

    public static ModularScreen open(ScanResponse aResponse) {
        ModularScreen rScreen = new ModularScreen(Craftiffia.MODID, new ProspectorMap().build(aResponse));
        ClientGUI.open(rScreen);
        return rScreen;
    }

    private static boolean allows(ScanResponse aResponse, ProspectorView aView) {
        return aView == ProspectorView.SURFACE || (aView == ProspectorView.BEDROCK ? aResponse.bedrockCapable : aResponse.fluidCapable);
    }

    private static List<OreData> ores(ScanResponse aResponse, ProspectorView aView) {
        return aView == ProspectorView.SURFACE ? aResponse.scannedOres : aView == ProspectorView.BEDROCK ? aResponse.bedrockOres : aResponse.fluidOres;
    }

    private ModularPanel build(ScanResponse aResponse) {
        for (ProspectorView tView : ProspectorView.values()) if (tView.mode.ordinal() == aResponse.mode) mView = tView;
        ModularPanel rPanel = ModularPanel.defaultPanel("craftiffia.prospector_map");
        int tButton = 0;
        for (ProspectorView tView : ProspectorView.values()) {
            if (!allows(aResponse, tView)) continue;
            rPanel.child(new ButtonWidget<>().overlay(IKey.str(tView.label)).onMousePressed(aMouseButton -> {
                mView = tView;
                return true;
            }).pos(CELL * tButton++, 0));
            for (int i = 0; i < aResponse.chunkSize; i++) for (int j = 0; j < aResponse.chunkSize; j++) {
                ParentWidget<?> tCell = new ParentWidget<>().pos(CELL * i, BUTTONS + CELL * j).setEnabledIf(aWidget -> mView == tView);
                int tLine = 0;
                for (OreData tOre : ores(aResponse, tView)) {
                    if (tOre.chunkX != (aResponse.x >> 4) + i || tOre.chunkZ != (aResponse.z >> 4) + j) continue;
                    tCell.child(new TextWidget(IKey.str(tOre.name + " x" + tOre.count)).color(tOre.color).pos(0, 10 * tLine++));
                }
                rPanel.child(tCell);
            }
        }
        return rPanel;
    }
}

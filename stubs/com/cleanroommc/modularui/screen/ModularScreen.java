/*
 * Stand-in for ModularUI2's ModularScreen: a screen of a mod showing a panel.
 */
package com.cleanroommc.modularui.screen;

public class ModularScreen {
    private final ModularPanel mPanel;

    public ModularScreen(String aOwner, ModularPanel aPanel) { mPanel = aPanel; }

    public ModularPanel getMainPanel() { return mPanel; }
}

/*
 * Stand-in for ModularUI2's ClientGUI: nothing is drawn; the screen last opened is kept so a
 * caller can read what it holds.
 */
package com.cleanroommc.modularui.factory;

import com.cleanroommc.modularui.screen.ModularScreen;

public class ClientGUI {
    private static ModularScreen sOpened;

    public static void open(ModularScreen aScreen) { sOpened = aScreen; }

    public static ModularScreen getOpened() { return sOpened; }
}

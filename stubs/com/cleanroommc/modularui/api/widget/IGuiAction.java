/*
 * Stand-in for ModularUI2's IGuiAction: what a widget does on input.
 */
package com.cleanroommc.modularui.api.widget;

public interface IGuiAction {
    @FunctionalInterface
    interface MousePressed { boolean press(int aMouseButton); }
}

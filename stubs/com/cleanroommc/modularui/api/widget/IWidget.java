/*
 * Stand-in for ModularUI2's IWidget: a part of a screen, shown while enabled.
 */
package com.cleanroommc.modularui.api.widget;

public interface IWidget {
    boolean isEnabled();
}

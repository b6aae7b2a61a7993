/*
 * Stand-in for ModularUI2's ModularPanel: a named panel.
 */
package com.cleanroommc.modularui.screen;

import com.cleanroommc.modularui.widget.ParentWidget;

public class ModularPanel extends ParentWidget<ModularPanel> {
    public final String mName;

    public ModularPanel(String aName) { mName = aName; }

    /**
     * Here the panel gets no size, unlike ModularUI2's defaultPanel, which also gives it a default
     * size.
     */
    public static ModularPanel defaultPanel(String aName) { return new ModularPanel(aName); }
}

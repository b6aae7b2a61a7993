/*
 * Stand-in for ModularUI2's ButtonWidget: a labelled button; press plays a mouse click on it.
 */
package com.cleanroommc.modularui.widgets;

import com.cleanroommc.modularui.api.drawable.IKey;
import com.cleanroommc.modularui.api.widget.IGuiAction;
import com.cleanroommc.modularui.widget.Widget;

public class ButtonWidget<W extends ButtonWidget<W>> extends Widget<W> {
    private IKey mOverlay;
    private IGuiAction.MousePressed mOnPress = b -> false;

    public W overlay(IKey aOverlay) { mOverlay = aOverlay; return getThis(); }

    public W onMousePressed(IGuiAction.MousePressed aAction) { mOnPress = aAction; return getThis(); }

    public IKey getOverlay() { return mOverlay; }

    public boolean press(int aMouseButton) { return isEnabled() && mOnPress.press(aMouseButton); }
}

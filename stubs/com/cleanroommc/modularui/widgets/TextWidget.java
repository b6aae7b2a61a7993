/*
 * Stand-in for ModularUI2's TextWidget: a text in a colour.
 */
package com.cleanroommc.modularui.widgets;

import com.cleanroommc.modularui.api.drawable.IKey;
import com.cleanroommc.modularui.widget.Widget;

public class TextWidget extends Widget<TextWidget> {
    private final IKey mKey;
    private int mColor = 0xFF404040;

    public TextWidget(IKey aKey) { mKey = aKey; }

    public TextWidget color(int aColor) { mColor = aColor; return this; }

    public IKey getKey() { return mKey; }

    public int getColor() { return mColor; }
}

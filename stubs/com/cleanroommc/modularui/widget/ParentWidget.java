/*
 * Stand-in for ModularUI2's ParentWidget: a widget holding child widgets.
 */
package com.cleanroommc.modularui.widget;

import com.cleanroommc.modularui.api.widget.IWidget;

import java.util.ArrayList;
import java.util.List;

public class ParentWidget<W extends ParentWidget<W>> extends Widget<W> {
    private final List<IWidget> mChildren = new ArrayList<>();

    public W child(IWidget aChild) { mChildren.add(aChild); return getThis(); }

    public List<IWidget> getChildren() { return mChildren; }
}

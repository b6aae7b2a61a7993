/*
 * Stand-in for ModularUI2's Widget: a position relative to its parent, and an enabled condition.
 */
package com.cleanroommc.modularui.widget;

import com.cleanroommc.modularui.api.widget.IWidget;

import java.util.function.Predicate;

public class Widget<W extends Widget<W>> implements IWidget {
    private int mX, mY;
    private Predicate<W> mEnabledIf = w -> true;

    @SuppressWarnings("unchecked")
    protected W getThis() { return (W) this; }

    public W pos(int aX, int aY) { mX = aX; mY = aY; return getThis(); }

    public int getX() { return mX; }

    public int getY() { return mY; }

    public W setEnabledIf(Predicate<W> aCondition) { mEnabledIf = aCondition; return getThis(); }

    /**
     * This stub tests the condition on every call. In ModularUI2 the condition sets an enabled
     * flag when the widget updates, and isEnabled reads that flag.
     */
    @Override
    public boolean isEnabled() { return mEnabledIf.test(getThis()); }
}

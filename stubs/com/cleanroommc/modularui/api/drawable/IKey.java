/*
 * Stand-in for ModularUI2's IKey: a text shown by a widget.
 */
package com.cleanroommc.modularui.api.drawable;

public interface IKey {
    String get();

    static IKey str(String aText) { return () -> aText; }
}

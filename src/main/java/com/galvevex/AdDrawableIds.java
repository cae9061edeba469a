/*
 * Holds two fixed integer identifiers in public static final fields, set once in a static
 * initializer.
 */
package com.galvevex;

public final class AdDrawableIds {
    public static final int drawableMain;
    public static final int drawableAlt;

    public AdDrawableIds() {
    }

    static {
        drawableMain = 2130968622;
        drawableAlt = 2130968616;
    }
}

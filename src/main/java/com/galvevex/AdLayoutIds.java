/*
 * Holds two fixed integer layout identifiers in public static final fields, set once in a static
 * initializer.
 */
package com.galvevex;

public final class AdLayoutIds {
    public static final int layoutMain;
    public static final int layoutAlt;

    public AdLayoutIds() {
    }

    static {
        layoutMain = 2131558626;
        layoutAlt = 2131558655;
    }
}

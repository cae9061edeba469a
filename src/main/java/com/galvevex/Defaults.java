/*
 * All three static accessors return the same CipherHolder.getInstance() result, so callers may use
 * any of them.
 */
package com.galvevex;

/**
 * Hands the shared cipher to record field descriptors.
 */
public class Defaults {

    public static CipherHolder get() {
        return CipherHolder.getInstance();
    }

    public static CipherHolder instance() {
        return CipherHolder.getInstance();
    }

    public static CipherHolder getDefaults() {
        return CipherHolder.getInstance();
    }
}

/*
 * Returns CipherHolder.getInstance(), the same holder Defaults hands out.
 */
package com.galvevex;

/**
 * Hands the shared cipher to the asset key descriptors.
 */
public class KeyProvider {

    public static CipherHolder key() {
        return CipherHolder.getInstance();
    }
}

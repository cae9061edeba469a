/*
 * Final class with only a public no-argument constructor and no state or behavior.
 */
package com.galvevex;


public final class AdSdkPlaceholder {
    public AdSdkPlaceholder() {
    }
}

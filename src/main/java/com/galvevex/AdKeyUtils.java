/*
 * Builds string cache keys from an ad key and an ad size, and hands out a comparator for such
 * keys.
 */
package com.galvevex;

import java.util.Comparator;

public final class AdKeyUtils {

    public static String buildCacheKey(String adKey, AdSize size) {
        // Example: ad key "top" with a 320 by 50 size gives "top_320x50".
        return new StringBuilder(adKey).append("_").append(size.getWidth()).append("x").append(size.getHeight()).toString();
    }

    public static Comparator<String> keyComparator() {
        return new CacheKeyComparator();
    }
}

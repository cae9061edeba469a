package com.galvevex;

import java.util.Comparator;

/**
 * Stand-in for the ad SDK's cache key order: keys in natural string order.
 */
public class CacheKeyComparator implements Comparator<String> {

    @Override
    public int compare(String left, String right) {
        return left.compareTo(right);
    }
}

package com.galvevex;

import java.util.Collection;

/**
 * Stand-in for the ad SDK's collection helpers.
 */
public class CollectionUtil {

    public static int size(Collection<?> items) {
        return items == null ? 0 : items.size();
    }
}

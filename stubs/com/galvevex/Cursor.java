package com.galvevex;

import android.util.Pair;

import java.util.Map;

/**
 * Stand-in for the ad SDK's result cursor: hands out results one at a time.
 */
public interface Cursor<T> {

    /**
     * Returns the next result with its parameters, or null when there is none.
     */
    Pair<T, Map<String, Object>> next();
}

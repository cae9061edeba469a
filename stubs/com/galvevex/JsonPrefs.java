package com.galvevex;

import android.content.SharedPreferences;

/**
 * Stand-in for the ad SDK's JSON preferences: cache entries stored as their JSON text.
 */
public class JsonPrefs {

    /**
     * Returns the entry stored under key, or null when there is none.
     */
    public static <T extends AdCacheEntry> T read(SharedPreferences prefs, String key, Class<T> type) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            T entry = type.newInstance();
            entry.setJson(json);
            return entry;
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }

    /**
     * Stores the entry's JSON text under key.
     */
    public static void write(SharedPreferences prefs, String key, AdCacheEntry item) {
        prefs.edit().putString(key, item.getJson()).apply();
    }
}

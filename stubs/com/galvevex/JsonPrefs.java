package com.galvevex;

import android.content.SharedPreferences;

/**
 * Stand-in for the ad SDK's JSON preferences: cache entries stored as their JSON text.
 */
public class JsonPrefs {

    /**
     * Null when nothing is stored under key or type cannot be instantiated.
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

    public static void write(SharedPreferences prefs, String key, AdCacheEntry item) {
        prefs.edit().putString(key, item.getJson()).apply();
    }
}

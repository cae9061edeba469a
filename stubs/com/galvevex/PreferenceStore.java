package com.galvevex;

import android.content.Context;

/**
 * Stand-in for the ad SDK's preference store: long values in the SDK's private preferences.
 */
public class PreferenceStore {

    public static long getLong(Context ctx, String key, long def) {
        return ctx.getSharedPreferences(SdkConstants.PREFS_NAME, Context.MODE_PRIVATE).getLong(key, def);
    }

    public static void putLong(Context ctx, String key, long value) {
        ctx.getSharedPreferences(SdkConstants.PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}

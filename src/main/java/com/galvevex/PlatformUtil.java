/*
 * Picks one lookup implementation a single time, in the static initializer, from the running API
 * level: AppLookup on M (API 23) and later, BaseLookup below that. Both static methods forward to
 * that chosen implementation.
 */
package com.galvevex;

import android.content.Context;
import android.os.Build;

public final class PlatformUtil {

    private static BaseLookup impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            impl = new AppLookup();
        } else {
            impl = new BaseLookup();
        }
    }

    public static int resolveIdentifier(Context context, String type, String name) {
        return impl.resolveIdentifier(context, type, name);
    }

    public static String lookupString(String key) {
        return impl.lookupString(key);
    }
}

package com.galvevex;

import android.content.Context;
import android.os.Build;

/**
 * Reads a colour resource on every API level.
 */
public class ColorCompat {

    /**
     * Uses the context's theme from API 23.
     */
    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int colorId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(colorId);
        }
        return context.getResources().getColor(colorId);
    }
}

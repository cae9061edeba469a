package com.sdk.init;

import android.content.Context;

/**
 * Stand-in for the ad SDK's initializer; the SDK is not rebuilt, so init starts nothing.
 */
public class SdkInitializer {

    public static final int DEFAULT_MODE = 0;

    public static void init(Context context, int mode) {
    }
}

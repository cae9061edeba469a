package com.sdk.init;

import android.content.Context;

/**
 * Stand-in for the ad SDK's initializer; the SDK is not rebuilt, so init starts nothing.
 */
public class SdkInitializer {

    /**
     * The mode AdManager starts the SDK in.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Does nothing: there is no SDK to start.
     */
    public static void init(Context context, int mode) {
    }
}

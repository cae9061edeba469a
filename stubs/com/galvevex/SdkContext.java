package com.galvevex;

import android.content.Context;

/**
 * Stand-in for the ad SDK's context holder: keeps the application context.
 */
public class SdkContext {

    private static Context appContext;

    /**
     * Keeps the application context of ctx.
     */
    public static void init(Context ctx) {
        appContext = ctx.getApplicationContext();
    }
}

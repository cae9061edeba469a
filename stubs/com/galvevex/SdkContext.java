package com.galvevex;

import android.content.Context;

/**
 * Stand-in for the ad SDK's context holder; nothing reads the context, so init keeps none.
 */
public class SdkContext {

    public static void init(Context ctx) {
    }
}

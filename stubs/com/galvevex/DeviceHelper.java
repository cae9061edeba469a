package com.galvevex;

import android.content.Context;

/**
 * Stand-in for the ad SDK's device helpers; it hands out the user agent and no device ids.
 */
public class DeviceHelper {

    /**
     * Null when the system sets no http.agent.
     */
    public static String getUserAgent(Context ctx) {
        return System.getProperty("http.agent");
    }

    public static String getAdvertisingId(Context ctx) {
        return null;
    }

    public static String getImei(Context ctx) {
        return null;
    }

    public static String getAndroidId(Context ctx) {
        return null;
    }
}

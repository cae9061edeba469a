package com.galvevex;

import android.content.Context;

/**
 * Stand-in for the ad SDK's device helpers; it hands out the user agent and no device ids.
 */
public class ReceiverHelper {

    /**
     * Returns the system's HTTP user agent, or null.
     */
    public static String getUserAgent(Context ctx) {
        return System.getProperty("http.agent");
    }

    /**
     * Returns null: there is no advertising id here.
     */
    public static String getAdvertisingId(Context ctx) {
        return null;
    }

    /**
     * Returns null: no IMEI is read here.
     */
    public static String getImei(Context ctx) {
        return null;
    }

    /**
     * Returns null: no Android id is read here.
     */
    public static String getAndroidId(Context ctx) {
        return null;
    }
}

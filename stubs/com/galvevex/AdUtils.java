package com.galvevex;

import android.os.Handler;

import java.util.Map;

/**
 * Stand-in for the ad SDK's ad helpers: reads an ad's parameter map and posts its events.
 */
public class AdUtils {

    /**
     * Null when the map holds no config.
     */
    public static AdConfig getConfig(Map<String, Object> config) {
        return (AdConfig) config.get(NativeAssetKeys.AD_CONFIG_KEY);
    }

    /**
     * Null when the map holds no position.
     */
    public static String getTrackingId(Map<String, Object> config) {
        return (String) config.get(SdkConstants.POSITION_KEY);
    }

    /**
     * In ms; the same for every ad.
     */
    public static long getTimeout(Map<String, Object> config) {
        return SdkConstants.AD_TIMEOUT_MS;
    }

    /**
     * Interstitial, the only format served here.
     */
    public static int getFormat(Map<String, Object> config) {
        return SdkConstants.FORMAT_INTERSTITIAL;
    }

    public static AdTracker createTracker(String trackingId, Object ad) {
        return new AdTracker();
    }

    public static boolean canRequest() {
        return true;
    }

    public static <T> void notifyFailed(Handler handler, final AdCallback<T> callback, final T ad, final int code, final String msg, final String detail) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(ad, code, msg, detail);
            }
        });
    }

    public static <T> void notifyShown(Handler handler, final AdCallback<T> callback, final T ad) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onShown(ad);
            }
        });
    }
}

package com.galvevex;

import android.os.Handler;

import java.util.Map;

/**
 * Stand-in for the ad SDK's ad helpers: reads an ad's parameter map and posts its events.
 */
public class AdUtils {

    /**
     * Returns the AdConfig stored under NativeAssetKeys.AD_CONFIG_KEY, or null.
     */
    public static AdConfig getConfig(Map<String, Object> config) {
        return (AdConfig) config.get(NativeAssetKeys.AD_CONFIG_KEY);
    }

    /**
     * Returns the ad position stored under SdkConstants.POSITION_KEY, or null.
     */
    public static String getTrackingId(Map<String, Object> config) {
        return (String) config.get(SdkConstants.POSITION_KEY);
    }

    /**
     * Returns the load timeout in ms: SdkConstants.AD_TIMEOUT_MS for every ad.
     */
    public static long getTimeout(Map<String, Object> config) {
        return SdkConstants.AD_TIMEOUT_MS;
    }

    /**
     * Returns the ad format: SdkConstants.FORMAT_INTERSTITIAL, the only one served here.
     */
    public static int getFormat(Map<String, Object> config) {
        return SdkConstants.FORMAT_INTERSTITIAL;
    }

    /**
     * Returns a tracker for the id.
     */
    public static AdTracker createTracker(String trackingId, Object ad) {
        return new AdTracker();
    }

    /**
     * Whether ad requests are allowed; always true.
     */
    public static boolean canRequest() {
        return true;
    }

    /**
     * Posts the failure to the callback on the handler.
     */
    public static <T> void notifyFailed(Handler handler, final AdCallback<T> callback, final T ad, final int code, final String msg, final String detail) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(ad, code, msg, detail);
            }
        });
    }

    /**
     * Posts the show to the callback on the handler.
     */
    public static <T> void notifyShown(Handler handler, final AdCallback<T> callback, final T ad) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onShown(ad);
            }
        });
    }
}

package com.galvevex;

import android.content.Context;

/**
 * Stand-in for the ad SDK's click tracker; the ad network is not rebuilt, so it contacts no host.
 */
public class ClickTracker {

    private static ClickTracker instance;

    public static synchronized ClickTracker getInstance(Context ctx) {
        if (instance == null) {
            instance = new ClickTracker();
        }
        return instance;
    }

    public void track(String url, Object extra, TrackCallback callback) {
    }
}

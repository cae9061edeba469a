package com.galvevex;

import android.content.Context;

/**
 * Stand-in for the ad SDK's click tracker; the ad network is not rebuilt, so it contacts no host.
 */
public class ClickTracker {

    private static ClickTracker instance;

    /**
     * Returns the tracker.
     */
    public static synchronized ClickTracker getInstance(Context ctx) {
        if (instance == null) {
            instance = new ClickTracker();
        }
        return instance;
    }

    /**
     * Does nothing: there is no host to report to.
     */
    public void track(String url, Object extra, TrackCallback callback) {
    }
}

package com.galvevex;

import android.text.format.DateUtils;

/**
 * Stand-in for the ad SDK's session stats: the refresh interval.
 */
public class SessionStats {

    /**
     * As AdSdkConfigBuilder's refresh default.
     */
    private long interval = DateUtils.HOUR_IN_MILLIS;

    public SessionStats() {
    }

    public SessionStats(SessionStats source) {
        this.interval = source.interval;
    }

    /**
     * In ms.
     */
    public long getInterval() {
        return interval;
    }
}

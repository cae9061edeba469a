package com.galvevex;

/**
 * Stand-in for the ad SDK's session stats: the refresh interval.
 */
public class SessionStats {

    /**
     * 3600000 ms is 60 minutes, as AdSdkConfigBuilder's refresh default.
     */
    private long interval = 3600000L;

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

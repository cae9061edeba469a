package com.galvevex;

/**
 * Stand-in for the ad SDK's session; the server that fills in its stats is not rebuilt.
 */
public class SessionInfo {

    private SessionStats stats;

    public boolean hasStats() {
        return stats != null;
    }

    /**
     * Null when the session has no stats.
     */
    public SessionStats getStats() {
        return stats;
    }
}

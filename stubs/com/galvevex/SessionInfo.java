package com.galvevex;

/**
 * Stand-in for the ad SDK's session; the server that fills in its stats is not rebuilt.
 */
public class SessionInfo {

    private SessionStats stats;

    /**
     * Whether the session has stats.
     */
    public boolean hasStats() {
        return stats != null;
    }

    /**
     * Returns the session's stats, or null.
     */
    public SessionStats getStats() {
        return stats;
    }
}

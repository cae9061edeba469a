package com.galvevex;

/**
 * Stand-in for the ad SDK's debug logger; debug output is always off.
 */
public class AdLogger {

    private final String tag;

    public AdLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Always false: nothing is logged.
     */
    public boolean isDebugEnabled() {
        return false;
    }
}

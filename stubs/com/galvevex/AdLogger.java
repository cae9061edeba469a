package com.galvevex;

/**
 * Stand-in for the ad SDK's debug logger; debug output is always off.
 */
public class AdLogger {

    public boolean isDebugEnabled() {
        return false;
    }
}

package com.galvevex;

/**
 * Stand-in for the ad SDK's debug logger factory.
 */
public class AdLoggerFactory {

    public static AdLogger getLogger(String tag) {
        return new AdLogger();
    }
}

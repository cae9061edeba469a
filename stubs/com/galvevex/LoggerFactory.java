package com.galvevex;

/**
 * Stand-in for the ad SDK's logger factory.
 */
public class LoggerFactory {

    /**
     * Returns a logger for the tag.
     */
    public static Logger getLogger(String tag) {
        return new Logger();
    }
}

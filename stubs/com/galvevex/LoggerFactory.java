package com.galvevex;

/**
 * Stand-in for the ad SDK's logger factory.
 */
public class LoggerFactory {

    public static Logger getLogger(String tag) {
        return new Logger();
    }
}

package com.galvevex;

/**
 * Stand-in for the ad SDK's tagged logger; it logs nothing.
 */
public class Logger {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}

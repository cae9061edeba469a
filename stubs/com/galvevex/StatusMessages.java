package com.galvevex;

/**
 * Stand-in for the ad SDK's status texts.
 */
public class StatusMessages {

    /**
     * Result text of a response with ads.
     */
    public static final String SUCCESS = "success";
}

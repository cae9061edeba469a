package com.galvevex;

/**
 * Stand-in for the ad SDK's failed-request error.
 */
public class RequestFailedException extends Exception {

    public RequestFailedException(String message) {
        super(message);
    }
}

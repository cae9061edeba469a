package com.galvevex;

/**
 * Stand-in for the ad SDK's page load error: its code.
 */
public class LoadError {

    /**
     * The error code, as WebViewClient's ERROR_ codes.
     */
    public final int code;

    public LoadError(int code) {
        this.code = code;
    }
}

package com.galvevex;

/**
 * Stand-in for the ad SDK's page load error: its code, as WebViewClient's ERROR_ codes.
 */
public class LoadError {

    public int code;
}

package com.galvevex;

/**
 * Stand-in for the ad SDK's HTTP client; the ad network is not rebuilt, so it contacts no host
 * and every call fails.
 */
public class HttpHelper {

    public static String get(String url, String userAgent) throws RequestFailedException {
        throw new RequestFailedException("no ad server for " + url);
    }

    public static void send(String event, String userAgent) throws RequestFailedException {
        throw new RequestFailedException("no ad server for " + event);
    }
}

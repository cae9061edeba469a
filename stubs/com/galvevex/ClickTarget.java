package com.galvevex;

/**
 * Stand-in for the ad SDK's click target, which a tracked page load carries; it holds nothing.
 */
public class ClickTarget {
}

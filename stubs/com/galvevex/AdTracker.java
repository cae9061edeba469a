package com.galvevex;

/**
 * Stand-in for the ad SDK's analytics tracker; the analytics backend is not rebuilt, so it
 * records nothing.
 */
public class AdTracker {
}

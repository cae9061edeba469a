package com.galvevex;

/**
 * Stand-in for the click tracker's callback; the stand-in tracker never calls it.
 */
public interface TrackCallback {
}

/*
 * The edit-alarm callbacks implement this, each firing one 20 ms vibration.
 */
package com.galvevex;

/**
 * Called by a WheelView each time it scrolls by one item; the app vibrates briefly.
 */
public interface VibrationCallback {

    void onVibrate();
}

package com.galvevex;

/**
 * Stand-in for the ad SDK's timer callback.
 */
public interface PeriodicCallback {

    /**
     * Called on each tick; returns true to stop the timer.
     */
    boolean onTick();
}

package com.galvevex;

/**
 * Stand-in for the ad SDK's timer callback.
 */
public interface PeriodicCallback {

    /**
     * Returns true to stop the timer.
     */
    boolean onTick();
}

package com.galvevex;

/**
 * Stand-in for the ad SDK's load callback; each event does nothing unless overridden.
 */
public abstract class AdCallback<T> {

    /**
     * Called when the ad has sent its request.
     */
    public void onRequest(T ad) {
    }

    /**
     * Called when the ad has loaded.
     */
    public void onLoaded(T ad) {
    }

    /**
     * Called when the load failed, with a code, a message and a detail text.
     */
    public void onFailed(T ad, int code, String msg, String detail) {
    }

    /**
     * Called when the ad has been shown.
     */
    public void onShown(T ad) {
    }

    /**
     * Called when the ad grants a reward.
     */
    public void onReward(T ad, AdReward reward) {
    }
}

package com.galvevex;

/**
 * Stand-in for the ad SDK's load callback; each event does nothing unless overridden.
 */
public abstract class AdCallback<T> {

    public void onRequest(T ad) {
    }

    public void onLoaded(T ad) {
    }

    public void onFailed(T ad, int code, String msg, String detail) {
    }

    public void onShown(T ad) {
    }

    public void onReward(T ad, AdReward reward) {
    }
}

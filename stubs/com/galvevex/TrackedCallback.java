package com.galvevex;

/**
 * Stand-in for the ad SDK's tracked callback: stops the timeout guard once the load ends and
 * passes every event on to the wrapped callback.
 */
public class TrackedCallback<T> extends AdCallback<T> {

    private final TimeoutGuard guard;

    private final AdCallback<T> callback;

    public TrackedCallback(TimeoutGuard guard, AdTracker tracker, AdCallback<T> callback) {
        this.guard = guard;
        this.callback = callback;
    }

    /**
     * Passes the request on.
     */
    @Override
    public void onRequest(T ad) {
        callback.onRequest(ad);
    }

    /**
     * Stops the guard, then passes the load on.
     */
    @Override
    public void onLoaded(T ad) {
        guard.cancel();
        callback.onLoaded(ad);
    }

    /**
     * Stops the guard, then passes the failure on.
     */
    @Override
    public void onFailed(T ad, int code, String msg, String detail) {
        guard.cancel();
        callback.onFailed(ad, code, msg, detail);
    }

    /**
     * Passes the show on.
     */
    @Override
    public void onShown(T ad) {
        callback.onShown(ad);
    }

    /**
     * Passes the reward on.
     */
    @Override
    public void onReward(T ad, AdReward reward) {
        callback.onReward(ad, reward);
    }
}

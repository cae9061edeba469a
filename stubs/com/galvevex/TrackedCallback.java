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

    @Override
    public void onRequest(T ad) {
        callback.onRequest(ad);
    }

    @Override
    public void onLoaded(T ad) {
        guard.cancel();
        callback.onLoaded(ad);
    }

    @Override
    public void onFailed(T ad, int code, String msg, String detail) {
        guard.cancel();
        callback.onFailed(ad, code, msg, detail);
    }

    @Override
    public void onShown(T ad) {
        callback.onShown(ad);
    }

    @Override
    public void onReward(T ad, AdReward reward) {
        callback.onReward(ad, reward);
    }
}

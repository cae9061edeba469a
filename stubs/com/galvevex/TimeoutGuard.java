package com.galvevex;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's load timeout: once started, reports a failure with TIMEOUT_CODE
 * unless cancelled first.
 */
public class TimeoutGuard implements Runnable {

    /**
     * Failure code reported when the wait runs out.
     */
    public static final int TIMEOUT_CODE = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Object ad;

    private long timeout;

    private AdCallback callback;

    /**
     * Sets the ad, the wait in ms and the callback that hears the timeout.
     */
    public void init(Object ad, long timeout, AdCallback callback, Logger logger) {
        this.ad = ad;
        this.timeout = timeout;
        this.callback = callback;
    }

    /**
     * Starts the wait.
     */
    public void start() {
        handler.postDelayed(this, timeout);
    }

    /**
     * Stops the wait, so no timeout is reported.
     */
    public void cancel() {
        handler.removeCallbacks(this);
    }

    /**
     * Reports the timeout to the callback.
     */
    @Override
    public void run() {
        callback.onFailed(ad, TIMEOUT_CODE, "timeout", "timeout");
    }
}

package com.galvevex;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's load timeout: once started, reports a failure with TIMEOUT_CODE
 * unless cancelled first.
 */
public class TimeoutGuard implements Runnable {

    public static final int TIMEOUT_CODE = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Object ad;

    private long timeout;

    private AdCallback callback;

    /**
     * The timeout is in ms.
     */
    public void init(Object ad, long timeout, AdCallback callback, Logger logger) {
        this.ad = ad;
        this.timeout = timeout;
        this.callback = callback;
    }

    public void start() {
        handler.postDelayed(this, timeout);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        callback.onFailed(ad, TIMEOUT_CODE, "timeout", "timeout");
    }
}

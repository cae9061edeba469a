package com.galvevex;

import android.os.Handler;

/**
 * Stand-in for the ad SDK's timer: ticks on the handler every interval ms until a tick returns
 * true.
 */
public class PeriodicTask implements Runnable {

    private final Handler handler;

    private final PeriodicCallback callback;

    private final long interval;

    public PeriodicTask(Handler handler, PeriodicCallback callback, long interval) {
        this.handler = handler;
        this.callback = callback;
        this.interval = interval;
    }

    /**
     * Runs the first tick after delay ms.
     */
    public void start(long delay) {
        handler.postDelayed(this, delay);
    }

    @Override
    public void run() {
        if (!callback.onTick()) {
            handler.postDelayed(this, interval);
        }
    }
}

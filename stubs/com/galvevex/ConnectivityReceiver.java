package com.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ad SDK's connectivity receiver: a network change queues a flush of the
 * pending events.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    private final AdManager manager;

    public ConnectivityReceiver(AdManager manager) {
        this.manager = manager;
    }

    /**
     * Queues a flush on the manager's worker thread.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        manager.scheduleFlush();
    }
}

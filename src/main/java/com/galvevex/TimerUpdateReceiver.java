package com.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * TimerView's receiver for the tick broadcast that AlarmTimerHandler sends once a second.
 */
public class TimerUpdateReceiver extends BroadcastReceiver {

    /**
     * The timer page whose digits this receiver redraws.
     */
    final TimerView owner;

    /**
     * Creates the receiver for the given timer page.
     */
    public TimerUpdateReceiver(TimerView owner) {
        this.owner = owner;
    }

    /**
     * Redraws the countdown from the stored remaining seconds.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        owner.showRemaining();
    }
}

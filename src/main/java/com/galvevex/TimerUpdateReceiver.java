/*
 * Asks the owning TimerView to show its remaining time on every broadcast received. The intent's
 * contents are ignored, so any broadcast that reaches it causes a refresh.
 */
package com.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * TimerView's receiver for the tick broadcast that AlarmTimerHandler sends once a second.
 */
public class TimerUpdateReceiver extends BroadcastReceiver {

    final TimerView owner;

    public TimerUpdateReceiver(TimerView owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.showRemaining();
    }
}

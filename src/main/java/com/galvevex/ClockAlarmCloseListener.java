/*
 * Click handler that closes the alarm screen it was built with by calling finish on that activity;
 * it keeps no other state.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.ClockAlarmActivity;

public class ClockAlarmCloseListener implements View.OnClickListener {
    final ClockAlarmActivity activity;

    public ClockAlarmCloseListener(ClockAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Links a wheel's step callback to the vibrator of the EditAlarmActivity passed in; it keeps no
 * other state and matches the AM/PM and minute callbacks.
 */
package com.galvevex;

import com.lorvirio.clock.activity.EditAlarmActivity;

public class EditAlarmHourVibrateCallback implements VibrationCallback {
    final EditAlarmActivity activity;

    public EditAlarmHourVibrateCallback(EditAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVibrate() {
        // Fires one 20 ms vibration each time the callback is invoked.
        EditAlarmActivity.getVibrator(activity).vibrate(20L);
    }
}

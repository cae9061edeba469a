/*
 * Vibrates the alarm screen's vibrator again and again until the activity reports it is stopped;
 * run blocks its thread until then.
 */
package com.galvevex;

import com.lorvirio.clock.activity.ClockAlarmActivity;

public class ClockAlarmVibrateRunnable implements Runnable {
    final ClockAlarmActivity activity;

    public ClockAlarmVibrateRunnable(ClockAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each pass asks for 2000 ms of vibration and then sleeps 3000 ms. Any throwable, an
        // interrupt included, is swallowed and the stop check runs again.
        while (!ClockAlarmActivity.isStopped(activity)) {
            try {
                ClockAlarmActivity.getVibrator(activity).vibrate(2000L);
                Thread.sleep(3000L);
            } catch (Throwable ignored) {
                // Ignore
            }
        }
    }
}

/*
 * Turns a snooze broadcast into a fresh alarm screen by copying the alarm's extras into an intent
 * for ClockAlarmActivity. AlarmApplication registers it for the snooze action.
 */
package com.lorvirio.clock.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvirio.clock.activity.ClockAlarmActivity;
import com.galvevex.AlarmKeys;

/**
 * Receives broadcasts for snoozed alarms.
 */
public class SnoozeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing flag counts as a snooze, so an intent without it still opens the alarm screen.
        boolean isSnooze = intent.getBooleanExtra(AlarmKeys.extraIsSnooze, true);
        if (isSnooze) {
            boolean canSnooze = intent.getBooleanExtra(AlarmKeys.extraCanSnooze, false);
            // Missing extras fall back to clock id 0, snoozing off, and vibrate and sound on.
            int clockId = intent.getIntExtra(AlarmKeys.extraClockId, 0);
            String label = intent.getStringExtra(AlarmKeys.extraLabel);
            boolean vibrate = intent.getBooleanExtra(AlarmKeys.extraVibrate, true);
            boolean sound = intent.getBooleanExtra(AlarmKeys.extraSound, true);
            String songUrl = intent.getStringExtra(AlarmKeys.extraSongUrl);
            Intent alarmIntent = new Intent(context, ClockAlarmActivity.class);
            alarmIntent.putExtra(AlarmKeys.extraVibrate, vibrate);
            alarmIntent.putExtra(AlarmKeys.extraSound, sound);
            alarmIntent.putExtra(AlarmKeys.extraSongUrl, songUrl);
            alarmIntent.putExtra(AlarmKeys.extraLabel, label);
            alarmIntent.putExtra(AlarmKeys.extraCanSnooze, canSnooze);
            alarmIntent.putExtra(AlarmKeys.extraClockId, clockId);
            // The restarted alarm is always marked one-time.
            alarmIntent.putExtra(AlarmKeys.extraIsOneTime, true);
            // Starting an activity from a receiver's context requires a new task.
            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(alarmIntent);
        }
    }
}

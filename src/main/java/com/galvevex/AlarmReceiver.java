/*
 * Handles the alarm broadcasts that AlarmScheduler builds. For a non-snooze intent it unpacks the
 * extras. For a repeating alarm it re-registers the next trigger and checks today against the day
 * list. It then opens ClockAlarmActivity with the label, sound, vibration, snooze permission, id
 * and a one-time flag.
 */
package com.galvevex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorvirio.clock.activity.ClockAlarmActivity;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Because the default is true, only intents that explicitly carry false, as
        // scheduleAlarm's do, get past this check. Snooze broadcasts carry true and end here with
        // nothing shown.
        if (!intent.getBooleanExtra(AlarmKeys.extraIsSnooze, true)){
            boolean canSnooze = intent.getBooleanExtra(AlarmKeys.extraCanSnooze, false);
            int alarmId = intent.getIntExtra(AlarmKeys.extraClockId, 0);
            String weekDays = intent.getStringExtra(AlarmKeys.extraWeekDays);
            long repeatInterval = intent.getLongExtra(AlarmKeys.extraRepeatInterval, 0);
            String title = intent.getStringExtra(AlarmKeys.extraLabel);
            boolean isVibration = intent.getBooleanExtra(AlarmKeys.extraVibrate, true);
            boolean isSound = intent.getBooleanExtra(AlarmKeys.extraSound, true);
            String songUrl = intent.getStringExtra(AlarmKeys.extraSongUrl);


            // A non-zero interval marks a repeating alarm. It is registered again one interval
            // ahead, and fires only when today's code appears in the comma-separated day list. An
            // empty list ends the broadcast with nothing shown and nothing rescheduled.
            if (repeatInterval != 0) {
                boolean isActive = false;
                if (TextUtils.isEmpty(weekDays)) {
                    return;
                }
                // Each split entry must equal WeekdayUtils.getTodayCode() exactly, so an entry
                // with surrounding spaces never matches. A value without a comma is compared
                // whole.
                if (weekDays.contains(",")) {
                    String dayList[] = weekDays.split(",");
                    for (int i = 0; i < dayList.length; i++) {
                        if (dayList[i].equals(WeekdayUtils.getTodayCode())) {
                            isActive = true;
                        }
                    }
                } else {
                    if (weekDays.equals(WeekdayUtils.getTodayCode())) {
                        isActive = true;
                    }
                }
                // Rescheduling comes before the day check, so the daily chain goes on even on days
                // when the alarm stays silent. The received intent, extras included, is handed on
                // unchanged.
                if (repeatInterval != 0 ){
                    long triggerTime = System.currentTimeMillis() + repeatInterval;
                    AlarmScheduler.rescheduleWindow(context, triggerTime, intent);
                }
                if (!isActive) {
                    return;
                }
            }
            Intent it = new Intent(context, ClockAlarmActivity.class);
            it.putExtra(AlarmKeys.extraLabel, title);
            it.putExtra(AlarmKeys.extraVibrate, isVibration);
            it.putExtra(AlarmKeys.extraSound, isSound);
            it.putExtra(AlarmKeys.extraSongUrl, songUrl);
            it.putExtra(AlarmKeys.extraCanSnooze, canSnooze);
            it.putExtra(AlarmKeys.extraClockId, alarmId);
            it.putExtra(AlarmKeys.extraIsOneTime, repeatInterval == 0);
            // Needed because the activity is started from a receiver's Context, which has no task
            // of its own.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        }
    }


}

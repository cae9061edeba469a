/*
 * Registers alarm broadcasts with AlarmManager. scheduleAlarm sets the main alarm intent for the
 * next occurrence of an hour and minute. scheduleSnooze sets a one-off broadcast ten minutes
 * ahead. rescheduleWindow re-registers an intent that AlarmReceiver hands back, and cancelAlarm
 * removes a pending broadcast. A pending intent is matched by its action and its request code, the
 * alarm id, and FLAG_CANCEL_CURRENT makes each new registration replace the earlier one with the
 * same match.
 */
package com.galvevex;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

public class AlarmScheduler {


    /**
     * Moves setTime to a future instant. With weekNum 0, a time already passed moves one day
     * ahead: 07:00 today, computed at 08:00, becomes 07:00 tomorrow. Otherwise weekNum is a day
     * from 1 to 7 with Monday as 1, and a past time on that same day moves 7 days ahead.
     */
    private static long nextTriggerTime(int weekNum, long setTime) {
        long nextTime = 0;
        if (weekNum == 0) {
            if (setTime <= System.currentTimeMillis()) {
                nextTime = setTime + AlarmManager.INTERVAL_DAY;
            } else {
                nextTime = setTime;
            }
        } else {
            // Calendar numbers Sunday 1 through Saturday 7. This chain renumbers the days to
            // Monday 1 through Sunday 7.
            int currentNum = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
            if (Calendar.MONDAY == currentNum) {
                currentNum = 1;
            } else if (Calendar.TUESDAY == currentNum) {
                currentNum = 2;
            } else if (Calendar.WEDNESDAY == currentNum) {
                currentNum = 3;
            } else if (Calendar.THURSDAY == currentNum) {
                currentNum = 4;
            } else if (Calendar.FRIDAY == currentNum) {
                currentNum = 5;
            } else if (Calendar.SATURDAY == currentNum) {
                currentNum = 6;
            } else if (Calendar.SUNDAY == currentNum) {
                currentNum = 7;
            }
            if (weekNum == currentNum) {
                if (setTime <= System.currentTimeMillis()) {
                    nextTime = setTime + AlarmManager.INTERVAL_DAY * 7;
                } else {
                    nextTime = setTime;
                }
            } else if (weekNum > currentNum) {
                // Example: weekNum 5 on a Tuesday (2) adds 3 days. weekNum 2 on a Friday (5) falls
                // to the next branch and adds 7 + (2 - 5) = 4 days.
                nextTime = setTime + AlarmManager.INTERVAL_DAY * (weekNum - currentNum);
            } else if (weekNum < currentNum) {
                nextTime = setTime + AlarmManager.INTERVAL_DAY * (7 + (weekNum - currentNum));
            }
        }
        return nextTime;
    }



    public static void scheduleSnooze(Context context, int alarmId, String title, boolean isVibration,
                                      boolean isSound, String songUrl) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Intent matching ignores extras. Its own action keeps the snooze from replacing the
        // alarm's pending main broadcast, which has the same alarmId request code.
        Intent intent = new Intent("com.lorvirio.clock.free.easy.clock.snooze.action");
        // The intent carries no week days and no repeat interval, only the display extras, with
        // extraIsSnooze true and extraCanSnooze false.
        intent.putExtra(AlarmKeys.extraClockId, alarmId);
        intent.putExtra(AlarmKeys.extraLabel, title);
        intent.putExtra(AlarmKeys.extraVibrate, isVibration);
        intent.putExtra(AlarmKeys.extraSound, isSound);
        intent.putExtra(AlarmKeys.extraSongUrl, songUrl);
        intent.putExtra(AlarmKeys.extraIsSnooze, true);
        intent.putExtra(AlarmKeys.extraCanSnooze, false);
        PendingIntent sender = PendingIntent.getBroadcast(context,
                alarmId, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        if (Build.VERSION.SDK_INT >= 19) {
            // 10 * 60 * 1000 ms is ten minutes. From API 19, set may be deferred by the system, so
            // setWindow with a zero-length window keeps the time exact.
            am.setWindow(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10 * 60 * 1000, 0, sender);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10 * 60 * 1000, sender);
        }
    }

    public static void rescheduleWindow(Context context, long triggerTime, Intent intent) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The request code comes from extraClockId and defaults to 0. It matches scheduleAlarm's
        // alarmId, so this replaces the pending intent that just fired rather than adding a second
        // one.
        PendingIntent sender = PendingIntent.getBroadcast(context,
                intent.getIntExtra(AlarmKeys.extraClockId, 0), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // A window of 0 asks for the exact time.
        if (Build.VERSION.SDK_INT >= 19) {
            // Below API 19 nothing is registered here, because scheduleAlarm used setRepeating on
            // those versions.
            am.setWindow(AlarmManager.RTC_WAKEUP, triggerTime,
                    0, sender);
        }
    }


    public static void cancelAlarm(Context context, String action, int requestCode) {
        // action must be the one used when scheduling, and requestCode must be the alarm id.
        // Extras take no part in matching, so this bare intent still identifies the pending
        // broadcast.
        Intent intent = new Intent(action);
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);

    }

    /**
     * hour is on a 12-hour clock and isPM adds 12, so 7 with isPM gives 19. weekDays is only
     * passed on for AlarmReceiver to check. The trigger uses weekNum 0, meaning the next time of
     * day, whatever the weekday.
     */
    public static void scheduleAlarm(Context context, boolean isOnce, int hour, int minute, boolean isPM,
                                     int alarmId, String title, boolean isVibration, boolean isSound, String songUrl, String weekDays, boolean canSnooze) {

        int realHour = hour;
        if (isPM) {
            realHour = hour + 12;
        }

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();

        // Seconds are fixed at 10. This set call leaves milliseconds at the current value.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
                realHour, minute, 10);

        // 0 tells AlarmReceiver the alarm is one-time. A one-day interval marks it as repeating
        // and is also the setRepeating period below API 19.
        long repeatInterval = isOnce ? 0 : AlarmManager.INTERVAL_DAY;

        Intent intent = new Intent("com.lorvirio.clock.free.easy.clock.alarm.action");
        intent.putExtra(AlarmKeys.extraClockId, alarmId);
        intent.putExtra(AlarmKeys.extraWeekDays, weekDays);
        intent.putExtra(AlarmKeys.extraRepeatInterval, repeatInterval);
        intent.putExtra(AlarmKeys.extraLabel, title);
        intent.putExtra(AlarmKeys.extraVibrate, isVibration);
        intent.putExtra(AlarmKeys.extraSound, isSound);
        intent.putExtra(AlarmKeys.extraSongUrl, songUrl);
        intent.putExtra(AlarmKeys.extraIsSnooze, false);
        intent.putExtra(AlarmKeys.extraCanSnooze, canSnooze);

        PendingIntent sender = PendingIntent.getBroadcast(context, alarmId, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        // From API 19, this is a single exact alarm. Repeats come from AlarmReceiver calling
        // rescheduleWindow. Below 19, setRepeating does the repeating.
        if (Build.VERSION.SDK_INT >= 19) {
            am.setWindow(AlarmManager.RTC_WAKEUP, nextTriggerTime(0, calendar.getTimeInMillis()), 0, sender);
        } else {
            if (isOnce) {
                am.set(AlarmManager.RTC_WAKEUP, nextTriggerTime(0, calendar.getTimeInMillis()), sender);
            } else {
                am.setRepeating(AlarmManager.RTC_WAKEUP, nextTriggerTime(0, calendar.getTimeInMillis()), repeatInterval, sender);
            }

        }
    }


}

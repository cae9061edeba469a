/*
 * Builds the toast text saying how long until an alarm rings, from its 12-hour time, its PM flag
 * and its optional comma-separated repeat days. A one-time alarm counts to that time today or
 * tomorrow. A repeating alarm finds the next chosen day, comparing against today's code from
 * getTodayNumber. Every result starts with string bl. Repeating alarms that are not due later
 * today add a day count with cq. Hours with dd and minutes with dx are added only when they are
 * above zero.
 */
package com.galvevex;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.lorvirio.clock.free.easy.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class AlarmTimeFormatter {

    /**
     * Maps Calendar's Sunday-first numbering to the app's codes, Monday 1 through Sunday 7. The
     * result is a string so it compares with the repeat list entries.
     */
    private static String getTodayNumber() {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int todayResult = dayOfWeek;
        if (Calendar.MONDAY == dayOfWeek) {
            todayResult = 1;
        } else if (Calendar.TUESDAY == dayOfWeek) {
            todayResult = 2;
        } else if (Calendar.WEDNESDAY == dayOfWeek) {
            todayResult = 3;
        } else if (Calendar.THURSDAY == dayOfWeek) {
            todayResult = 4;
        } else if (Calendar.FRIDAY == dayOfWeek) {
            todayResult = 5;
        } else if (Calendar.SATURDAY == dayOfWeek) {
            todayResult = 6;
        } else if (Calendar.SUNDAY == dayOfWeek) {
            todayResult = 7;
        }
        return (todayResult + "");
    }

    public static String formatTimeUntilAlarm(boolean isPM, int hour, int minute, String selectedDays) {


        if (isPM) {
            // Converts to 24-hour time for Calendar: hour 5 with isPM becomes 17.
            hour += 12;
        }

        Calendar alarmTime = Calendar.getInstance();
        int month = alarmTime.get(Calendar.MONTH);
        int year = alarmTime.get(Calendar.YEAR);
        int dayofMonth = alarmTime.get(Calendar.DAY_OF_MONTH);

        // Today's date at the alarm time with seconds set to zero. The milliseconds of the current
        // time are left as they were.
        alarmTime.set(year, month, dayofMonth, hour, minute, 0);

        // Whether today's alarm time is still ahead decides which day every branch below counts
        // to.
        boolean isAhead = alarmTime.getTimeInMillis() > System.currentTimeMillis();
        if (TextUtils.isEmpty(selectedDays)) {

            long hoursLeft;
            long minutesLeft;
            StringBuilder text = new StringBuilder();
            if (isAhead) {
                hoursLeft = (alarmTime.getTimeInMillis() - System.currentTimeMillis()) / DateUtils.HOUR_IN_MILLIS;
                minutesLeft = ((alarmTime.getTimeInMillis() - System.currentTimeMillis()) % DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS;
                text.append(AppContext.getContext().getString(R.string.bl));
                if (hoursLeft > 0)
                    text.append(" ").append(hoursLeft).append(" ").append(AppContext.getContext().getString(R.string.dd));
                // Minutes are truncated, so with less than a minute left only the bl text remains.
                if (minutesLeft > 0)
                    text.append(" ").append(minutesLeft).append(" ").append(AppContext.getContext().getString(R.string.dx));
            } else {
                // The time has already passed today, so the count runs to the same time tomorrow.
                // For example, now 22:00 and alarm 07:30 gives 9 hours 30 minutes.
                long millisLeft = alarmTime.getTimeInMillis() + DateUtils.DAY_IN_MILLIS - System.currentTimeMillis();
                hoursLeft = millisLeft / DateUtils.HOUR_IN_MILLIS;
                minutesLeft = millisLeft % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS;
                text.append(AppContext.getContext().getString(R.string.bl));
                if (hoursLeft > 0)
                    text.append(" ").append(hoursLeft).append(" ").append(AppContext.getContext().getString(R.string.dd));
                if (minutesLeft > 0)
                    text.append(" ").append(minutesLeft).append(" ").append(AppContext.getContext().getString(R.string.dx));
            }

            return text.toString();
        }
        String today = getTodayNumber();


        StringBuilder sb = new StringBuilder();
        List<String> dayList = new ArrayList<String>();

        // Every entry must parse as an integer; otherwise the parseInt calls below throw
        // NumberFormatException.
        if (selectedDays.contains(",")) {
            String[] list = selectedDays.split(",");
            for (int i = 0; i < list.length; i++) {
                dayList.add(list[i]);
            }
            // Ascending order lets the loop below take the first larger code as the nearest day.
            Collections.sort(dayList, new NumericStringComparator());
        } else {
            dayList.add(selectedDays);
        }

        // Today is a chosen day and its alarm time is still ahead, so no day count is added.
        if (isAhead && dayList.contains(today)) {

            long hoursLeft = (alarmTime.getTimeInMillis() - System.currentTimeMillis()) / DateUtils.HOUR_IN_MILLIS,
                    minutesLeft = (alarmTime.getTimeInMillis() - System.currentTimeMillis()) % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS;
            sb.append(AppContext.getContext().getString(R.string.bl));

            if (hoursLeft > 0)
                sb.append(" ").append(hoursLeft).append(" ").append(AppContext.getContext().getString(R.string.dd));
            if (minutesLeft > 0)
                sb.append(" ").append(minutesLeft).append(" ").append(AppContext.getContext().getString(R.string.dx));
            return sb.toString();
        } else {
            int distanceDays = 0;
            boolean hasDay = false;
            StringBuilder text = new StringBuilder();
            // Finds the nearest chosen day later this week. For example, today 3 with days 1,5
            // gives a distance of 2.
            for (int i = 0; i < dayList.size(); i++) {
                if (Integer.parseInt(dayList.get(i)) > Integer.parseInt(today)) {
                    distanceDays = Integer.parseInt(dayList.get(i)) - Integer.parseInt(today);
                    hasDay = true;
                    break;
                }
            }
            if (!hasDay) {
                int minValue = 100;
                for (int i = 0; i < dayList.size(); i++) {
                    if (Integer.parseInt(dayList.get(i)) < minValue)
                        minValue = Integer.parseInt(dayList.get(i));
                }
                // No chosen day falls later this week, so the count wraps to the earliest one.
                // Today 5 with days 1,3 gives 7 + 1 - 5 = 3.
                distanceDays = 7 + minValue - Integer.parseInt(today);
            }

            long minutesLeft, hoursLeft;
            // The day count goes to the target day, and the hours and minutes run to today's alarm
            // time. Today 3, day 5, alarm 20:00, now 09:00 gives 2 days 11 hours.
            if (isAhead) {
                hoursLeft = (alarmTime.getTimeInMillis() - System.currentTimeMillis()) / DateUtils.HOUR_IN_MILLIS;
                minutesLeft = ((alarmTime.getTimeInMillis() - System.currentTimeMillis()) % DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS;
                text.append(AppContext.getContext().getString(R.string.bl)).append(" ").append(distanceDays).append(" ")
                        .append(AppContext.getContext().getString(R.string.cq));
                if (hoursLeft > 0)
                    text.append(" ").append(hoursLeft).append(" ").append(AppContext.getContext().getString(R.string.dd));
                if (minutesLeft > 0)
                    text.append(" ").append(minutesLeft).append(" ").append(AppContext.getContext().getString(R.string.dx));
                return text.toString();
            } else {
                // The hours and minutes run to tomorrow's alarm time, so one day is taken off the
                // count. Today 3, day 5, alarm 07:00, now 09:00 gives 1 day 22 hours.
                long millisLeft = alarmTime.getTimeInMillis() + DateUtils.DAY_IN_MILLIS - System.currentTimeMillis();
                hoursLeft = millisLeft / DateUtils.HOUR_IN_MILLIS;
                minutesLeft = (alarmTime.getTimeInMillis() + DateUtils.DAY_IN_MILLIS - System.currentTimeMillis()) % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS;
                text.append(AppContext.getContext().getString(R.string.bl)).append(" ").append(distanceDays - 1).append(" ")
                        .append(AppContext.getContext().getString(R.string.cq));
                if (hoursLeft > 0)
                    text.append(" ").append(hoursLeft).append(" ").append(AppContext.getContext().getString(R.string.dd));
                if (minutesLeft > 0)
                    text.append(" ").append(minutesLeft).append(" ").append(AppContext.getContext().getString(R.string.dx));
                return text.toString();
            }
        }
    }
}

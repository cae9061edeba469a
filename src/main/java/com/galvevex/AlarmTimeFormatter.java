package com.galvevex;

import android.text.TextUtils;

import com.lorvirio.clock.free.easy.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class AlarmTimeFormatter {

    /**
     * Maps Calendar days to the app's codes, Monday "1" through Sunday "7", as strings so they
     * compare with entries of selectedDays.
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

    /**
     * Builds today's alarm time from hour and minute, adding 12 when isPM (3 becomes 15). Returns
     * text with hours and minutes left, plus days when selectedDays names repeat days.
     */
    public static String formatTimeUntilAlarm(boolean isPM, int hour, int minute, String selectedDays) {


        if (isPM) {
            hour += 12;
        }

        Calendar alarmTime = Calendar.getInstance();
        int md = alarmTime.get(Calendar.MONTH);
        int AM = alarmTime.get(Calendar.YEAR);
        int dayofMonth = alarmTime.get(Calendar.DAY_OF_MONTH);

        // Seconds are set to 0 but milliseconds keep the current value.
        alarmTime.set(AM, md, dayofMonth, hour, minute, 0);

        // True while today's alarm time is still ahead.
        boolean minuteValue = alarmTime.getTimeInMillis() > System.currentTimeMillis();
        // With no days selected, a time already passed today is counted to the same time tomorrow.
        // For example, at 22:30 an alarm at 07:15 gives 8 hours 45 minutes. Hours and minutes are
        // truncated, and zero parts are left out.
        if (TextUtils.isEmpty(selectedDays)) {

            long secondValues_2;
            long minuteValue_2;
            StringBuilder bxx = new StringBuilder();
            if (minuteValue) {
                secondValues_2 = (alarmTime.getTimeInMillis() - System.currentTimeMillis()) / 3600000;
                minuteValue_2 = ((alarmTime.getTimeInMillis() - System.currentTimeMillis()) % (3600000)) / 60000;
                bxx.append(AppContext.getContext().getString(R.string.bl));
                if (secondValues_2 > 0)
                    bxx.append(" ").append(secondValues_2).append(" ").append(AppContext.getContext().getString(R.string.dd));
                if (minuteValue_2 > 0)
                    bxx.append(" ").append(minuteValue_2).append(" ").append(AppContext.getContext().getString(R.string.dx));
            } else {
                long bx = alarmTime.getTimeInMillis() + 24 * 3600000 - System.currentTimeMillis(),
                        bx2 = alarmTime.getTimeInMillis() + 24 * 3600000 - System.currentTimeMillis();
                secondValues_2 = bx / 3600000;
                minuteValue_2 = (bx2) % (3600000) / 60000;
                bxx.append(AppContext.getContext().getString(R.string.bl));
                if (secondValues_2 > 0)
                    bxx.append(" ").append(secondValues_2).append(" ").append(AppContext.getContext().getString(R.string.dd));
                if (minuteValue_2 > 0)
                    bxx.append(" ").append(minuteValue_2).append(" ").append(AppContext.getContext().getString(R.string.dx));
            }

            return bxx.toString();
        }
        String block10 = getTodayNumber();


        StringBuilder sb = new StringBuilder();
        List<String> dayList = new ArrayList<String>();

        // A comma list is sorted numerically, so the first entry greater than today is the nearest
        // later day. A single code needs no sort.
        if (selectedDays.contains(",")) {
            String[] list = selectedDays.split(",");
            for (int i = 0; i < list.length; i++) {
                dayList.add(list[i]);
            }
            Collections.sort(dayList, new NumericStringComparator());
        } else {
            dayList.add(selectedDays);
        }

        // Today is selected and its time is still ahead, so the count runs to today's time.
        if (minuteValue && dayList.contains(block10)) {

            long block3 = (alarmTime.getTimeInMillis() - System.currentTimeMillis()) / 3600000,
                    block4 = (alarmTime.getTimeInMillis() - System.currentTimeMillis()) % (3600000) / 60000;
            sb.append(AppContext.getContext().getString(R.string.bl));

            if (block3 > 0)
                sb.append(" ").append(block3).append(" ").append(AppContext.getContext().getString(R.string.dd));
            if (block4 > 0)
                sb.append(" ").append(block4).append(" ").append(AppContext.getContext().getString(R.string.dx));
            return sb.toString();
        } else {
            // The distance in days is to the next selected day after today. If there is none, it
            // wraps into next week as 7 + smallest code − today. With today "5" and days "1,3"
            // that gives 7 + 1 − 5 = 3.
            int distanceDays = 0;
            boolean hasDay = false;
            StringBuilder block6 = new StringBuilder();
            for (int i = 0; i < dayList.size(); i++) {
                // Every entry must parse as an integer, or NumberFormatException is thrown.
                if (Integer.parseInt(dayList.get(i)) > Integer.parseInt(block10)) {
                    distanceDays = Integer.parseInt(dayList.get(i)) - Integer.parseInt(block10);
                    hasDay = true;
                    break;
                }
            }
            if (!hasDay) {
                // 100 starts above any day code, so the first entry always replaces it.
                int minValue = 100;
                for (int i = 0; i < dayList.size(); i++) {
                    if (Integer.parseInt(dayList.get(i)) < minValue)
                        minValue = Integer.parseInt(dayList.get(i));
                }
                distanceDays = 7 + minValue - Integer.parseInt(block10);
            }

            long block3, secondValues_2;
            // When today's time is ahead, hours and minutes count to it and all distanceDays are
            // shown. When it has passed, they count to tomorrow's time and one day is dropped. If
            // today is the only day and its time has passed, the distance is 7, shown as 6 days.
            if (minuteValue) {
                secondValues_2 = (alarmTime.getTimeInMillis() - System.currentTimeMillis()) / 3600000;
                block3 = ((alarmTime.getTimeInMillis() - System.currentTimeMillis()) % (3600000)) / 60000;
                block6.append(AppContext.getContext().getString(R.string.bl)).append(" ").append(distanceDays).append(" ")
                        .append(AppContext.getContext().getString(R.string.cq));
                if (secondValues_2 > 0)
                    block6.append(" ").append(secondValues_2).append(" ").append(AppContext.getContext().getString(R.string.dd));
                if (block3 > 0)
                    block6.append(" ").append(block3).append(" ").append(AppContext.getContext().getString(R.string.dx));
                return block6.toString();
            } else {
                long bx = alarmTime.getTimeInMillis() + 24 * 3600000 - System.currentTimeMillis();
                secondValues_2 = bx / 3600000;
                block3 = (alarmTime.getTimeInMillis() + 24 * 3600000 - System.currentTimeMillis()) % (3600000) / 60000;
                block6.append(AppContext.getContext().getString(R.string.bl)).append(" ").append(distanceDays - 1).append(" ")
                        .append(AppContext.getContext().getString(R.string.cq));
                if (secondValues_2 > 0)
                    block6.append(" ").append(secondValues_2).append(" ").append(AppContext.getContext().getString(R.string.dd));
                if (block3 > 0)
                    block6.append(" ").append(block3).append(" ").append(AppContext.getContext().getString(R.string.dx));
                return block6.toString();
            }
        }
    }
}

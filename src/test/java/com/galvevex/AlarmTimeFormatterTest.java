/*
 * Each case checks the text formatTimeUntilAlarm builds for one shape of input, with the local
 * clock fixed so the expected counts never change.
 */
package com.galvevex;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The "Alarm in ..." text, one case per branch. The clock is put at 12:00 local time by choosing
 * the time zone, at a second from 1 to 57, so every count below is 1 minute short of the whole.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTimeFormatterTest {

    private final TimeZone saved = TimeZone.getDefault();

    @Before
    public void putClockAtNoon() throws InterruptedException {
        // Waits for a second from 1 to 57: at second 0 the counts would come out whole, and near
        // 59 the minute could change while the test runs.
        while (Calendar.getInstance().get(Calendar.SECOND) < 1 || Calendar.getInstance().get(Calendar.SECOND) > 57) {
            Thread.sleep(100);
        }
        long utcMinuteOfDay = System.currentTimeMillis() % (24 * 3600000L) / 60000;
        // The offset makes local time read 12:00. If UTC is 09:15, utcMinuteOfDay is 555 and the
        // offset is 720 - 555 = 165 minutes, so 09:15 becomes 12:00.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * 60 - utcMinuteOfDay) * 60000, "Noon"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void countsToTheNextRingOnEveryBranch() {
        int today = Integer.parseInt(WeekdayUtils.getTodayCode());
        // Day codes run from 1 to 7 and wrap: with today 7, tomorrow is 1 and the day after is 2.
        String tomorrow = String.valueOf(today % 7 + 1);
        String dayAfter = String.valueOf((today + 1) % 7 + 1);

        // The boolean picks PM: PM 0:30 is 12:30, which is 29 minutes ahead, while AM 11:00 has
        // passed and counts to tomorrow.
        assertEquals("Alarm in 29 minutes", AlarmTimeFormatter.formatTimeUntilAlarm(true, 0, 30, ""));
        assertEquals("Alarm in 22 hours 59 minutes", AlarmTimeFormatter.formatTimeUntilAlarm(false, 11, 0, ""));
        assertEquals("Alarm in 2 hours 29 minutes", AlarmTimeFormatter.formatTimeUntilAlarm(true, 2, 30, String.valueOf(today)));
        assertEquals("Alarm in 1 days 2 hours 29 minutes",
                AlarmTimeFormatter.formatTimeUntilAlarm(true, 2, 30, dayAfter + "," + tomorrow));
        assertEquals("Alarm in 6 days 22 hours 59 minutes",
                AlarmTimeFormatter.formatTimeUntilAlarm(false, 11, 0, String.valueOf(today)));
    }
}

/*
 * Robolectric tests that run the alarm flow end to end: the application's first start stores
 * default alarms through ClockDao, and AlarmScheduler arms an alarm in the shadow AlarmManager.
 * Each test then fires that alarm's PendingIntent by hand, idles the main looper so the broadcast
 * runs, and drives the ring activity it starts. The shadow AlarmManager is shared state:
 * getNextScheduledAlarm removes and returns the earliest alarm, so the order of these calls
 * decides which alarm each check sees, the snooze first and then the next-day re-arm.
 */
package com.lorvirio.clock.free.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.galvevex.AlarmScheduler;
import com.galvevex.ClockDao;
import com.galvevex.SettingsRecord;
import com.galvevex.TestSupport;
import com.galvevex.WeekdayUtils;
import com.lorvirio.clock.activity.ClockAlarmActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlarmRingTest {

    /**
     * Content URI of the ring sound; ShadowMediaPlayer needs media info registered for it, as the
     * ring test does, before the activity can play it.
     */
    private static final String SOUND = "content://media/internal/audio/media/7";

    @After
    public void clearAlarms() {
        TestSupport.clearAlarms();
    }

    @Test
    public void firstStartStoresTwoDisabledDefaultsOnce() {
        // Robolectric builds the application class named in the manifest and runs its onCreate
        // before the test, so the defaults below were stored on that first start.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AlarmApplication);
        List<SettingsRecord> alarms = ClockDao.getInstance().getAllAlarms();
        assertEquals(2, alarms.size());
        // Day codes run 1 to 7: the first default covers codes 1 to 5 at 08:00 and the second
        // covers 6 and 7 at 09:30, both disabled (enabled 0).
        SettingsRecord weekdays = ClockDao.getInstance().getAlarm(1);
        assertEquals("1,2,3,4,5", weekdays.getRepeatDays());
        assertEquals(8, weekdays.getHour());
        assertEquals(0, weekdays.getMinute());
        assertEquals(0, weekdays.getEnabled());
        SettingsRecord weekend = ClockDao.getInstance().getAlarm(2);
        assertEquals("6,7", weekend.getRepeatDays());
        assertEquals(9, weekend.getHour());
        assertEquals(30, weekend.getMinute());
        assertEquals(0, weekend.getEnabled());

        // Running onCreate a second time must not store the defaults again, so the count stays 2.
        app.onCreate();
        assertEquals(2, ClockDao.getInstance().getAllAlarms().size());
    }

    @Test
    public void alarmRingsPlaysVibratesSnoozesAndCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers a 60000 ms sound with no preparation delay, so the shadow player can prepare
        // and start at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(SOUND)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Alarm 5, labelled Wake up, is set for today's day code; assertNextDayAlarm later reads
        // the id 5 back from the intent.
        AlarmScheduler.scheduleAlarm(app, false, 7, 30, false, 5, "Wake up", true, true, SOUND,
                WeekdayUtils.getTodayCode(), true);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ScheduledAlarm scheduled = shadowOf(alarmManager).getNextScheduledAlarm();
        // A window length of 0 shows the alarm was set as exact, not inexact.
        assertEquals(0, scheduled.getWindowLengthMs());
        // Taken before firing, so the re-armed alarm must land at least a day after this time.
        long sent = System.currentTimeMillis();
        scheduled.operation.send();
        // Sending only queues the broadcast; idling the main looper runs the receiver, and without
        // it no activity would have started yet.
        shadowOf(Looper.getMainLooper()).idle();

        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(ClockAlarmActivity.class.getName(), ring.getComponent().getClassName());
        // Exactly one activity is started per ring.
        assertNull(shadowOf(app).getNextStartedActivity());
        ActivityController<ClockAlarmActivity> controller = Robolectric.buildActivity(ClockAlarmActivity.class, ring).setup();
        ClockAlarmActivity activity = controller.get();
        assertEquals("Wake up", ((TextView) activity.findViewById(R.id.alarm_label)).getText().toString());
        // Reads the activity's private mediaPlayer field by reflection, so renaming that field
        // breaks the test.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Polls up to 50 times at 20 ms, about one second, because vibration may begin after setup
        // returns.
        for (int i = 0; i < 50 && !shadowOf(vibrator).isVibrating(); i++) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(vibrator).isVibrating());

        // Lower bound for the snooze time, taken before the click.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.alarm_snooze).performClick();
        assertTrue(activity.isFinishing());
        // Driving the rest of the lifecycle must release the player (state END) and stop the
        // vibration.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(shadowOf(vibrator).isVibrating());

        // The snooze alarm is the earliest in the queue, so it comes out first and the next-day
        // alarm stays behind it.
        ScheduledAlarm snooze = shadowOf(alarmManager).getNextScheduledAlarm();
        long ahead = snooze.getTriggerAtMs() - before;
        // Snooze lands 10 minutes out with 5 s of slack for test run time, so ahead must fall in
        // [600000, 605000) ms.
        assertTrue(String.valueOf(ahead), ahead >= 10 * 60 * 1000 && ahead < 10 * 60 * 1000 + 5000);
        // Snoozing leaves alarm 5's own next-day broadcast in place, measured from the moment it
        // was fired.
        assertNextDayAlarm(alarmManager, 5, sent);
        snooze.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(ClockAlarmActivity.class.getName(), again.getComponent().getClassName());
        // The snooze broadcast opens the ring screen again with the same label extra.
        assertEquals("Wake up", again.getStringExtra(com.galvevex.AlarmKeys.extraLabel));
    }

    @Test
    public void otherDaysOpenNothingAndCloseEndsTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int today = Integer.parseInt(WeekdayUtils.getTodayCode());
        // Wraps the 1-to-7 day code: today 7 gives 1, and today 3 gives 4.
        String tomorrow = String.valueOf(today % 7 + 1);
        // Alarm 6 repeats only tomorrow, so firing it today must start no activity yet still
        // re-arm it a day ahead.
        AlarmScheduler.scheduleAlarm(app, false, 7, 30, false, 6, "Later", false, false, "", tomorrow, false);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        long before = System.currentTimeMillis();
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNextDayAlarm(alarmManager, 6, before);

        // Alarm 7 has an empty day list and the label Once; alarm 6's next-day entry was already
        // taken off by assertNextDayAlarm, so the next call gets this one.
        AlarmScheduler.scheduleAlarm(app, true, 7, 30, false, 7, "Once", false, false, "", "", false);
        shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ring = shadowOf(app).getNextStartedActivity();
        ClockAlarmActivity activity = Robolectric.buildActivity(ClockAlarmActivity.class, ring).setup().get();
        // This ring screen hides its snooze button.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.alarm_snooze).getVisibility());
        activity.findViewById(R.id.alarm_close).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The alarm's own broadcast, exact and one day after {@code before}, is still scheduled. */
    private static void assertNextDayAlarm(AlarmManager alarmManager, int id, long before) {
        // Takes this alarm off the shadow queue, so a later call sees the one after it.
        ScheduledAlarm next = shadowOf(alarmManager).getNextScheduledAlarm();
        Intent intent = shadowOf(next.operation).getSavedIntent();
        // A missing extra reads as 0 and fails, since the tested ids are 5 and 6.
        assertEquals(id, intent.getIntExtra(com.galvevex.AlarmKeys.extraClockId, 0));
        // The default of true makes a missing snooze flag fail too; only an explicit false passes.
        assertFalse(intent.getBooleanExtra(com.galvevex.AlarmKeys.extraIsSnooze, true));
        long ahead = next.getTriggerAtMs() - before;
        // With before at t, the trigger must fall in [t + 86400000, t + 86405000), one day plus 5
        // s of slack.
        assertTrue(String.valueOf(ahead), ahead >= AlarmManager.INTERVAL_DAY && ahead < AlarmManager.INTERVAL_DAY + 5000);
        assertEquals(0, next.getWindowLengthMs());
    }
}

/*
 * Drives AlarmListView and EditAlarmActivity under Robolectric and checks the visible rows, the
 * stored records and the alarms scheduled with AlarmManager. The tests expect two stored alarms at
 * the start, id 1 at 08:00 on weekdays and id 2 at 09:30 on weekends, both off, and expect a new
 * alarm to get id 3. Child screens are never launched for real: the helpers read the started
 * intent from the shadow application or activity, build the screen from it, and hand its result
 * back to the editor by hand.
 */
package com.galvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.lorvirio.clock.activity.EditAlarmActivity;
import com.lorvirio.clock.activity.LableActivity;
import com.lorvirio.clock.activity.RepeatAvtivity;
import com.lorvirio.clock.activity.SoundAvtivity;
import com.lorvirio.clock.free.easy.R;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The alarm tab and its editor, run as a user would: list, add, edit/delete/back, toggle.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmListViewTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    /**
     * Set by showList, which each test calls before it touches the list.
     */
    private AlarmListView page;
    private View pageView;
    private RecyclerView list;

    @After
    public void clearAlarms() {
        TestSupport.clearAlarms();
    }

    @Test
    public void listShowsStoredAlarms() {
        // Constructor arguments, as far as the asserts show them: id, repeat days, hour, minute,
        // and an am/pm flag where 1 means PM, then the label and further fields this test does not
        // read.
        assertTrue(ClockDao.getInstance().saveAlarm(new SettingsRecord(3, "1,3,5", 7, 7, 1, "Gym", 1, 1, "", 1, 1)));
        // A second save with the same id 3 replaces the first record, so only one extra row
        // appears, and it shows minute 5.
        assertTrue(ClockDao.getInstance().saveAlarm(new SettingsRecord(3, "1,3,5", 7, 5, 1, "Gym", 1, 1, "", 1, 1)));
        showList();
        // ja is the icon of an alarm that is off and jb that of one that is on, as the toggle test
        // shows.
        assertRow(0, "08:00", "AM", "Alarm,Weekdays", R.drawable.ja);
        assertRow(1, "09:30", "AM", "Alarm,Weekends", R.drawable.ja);
        assertRow(2, "07:05", "PM", "Alarm,Monday/Wednesday/Friday", R.drawable.jb);
    }

    @Test
    public void addAlarmThroughEditorAndItsScreens() {
        // Registers a media provider that lists the sounds, and gives the beep URI a duration of
        // 1000 ms so the shadow player accepts it as a source.
        Robolectric.setupContentProvider(TestSupport.AlarmSounds.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(TestSupport.BEEP)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        showList();
        // du is the add button; Robolectric does not launch the editor, so it is built from the
        // intent the page started.
        pageView.findViewById(R.id.du).performClick();
        EditAlarmActivity editor = Robolectric.buildActivity(EditAlarmActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // A new alarm's wheels start at index 0, so dragging 7, 45 and 1 rows gives hour 7, minute
        // 45 and PM.
        drag(editor.findViewById(R.id.e8), 7);
        drag(editor.findViewById(R.id.e9), 45);
        drag(editor.findViewById(R.id.e_), 1);

        editor.findViewById(R.id.eb).performClick();
        Activity repeat = openScreen(editor, RepeatAvtivity.class);
        // cv, d4 and da tick Monday, Wednesday and Friday; the editor shows them as a slash-joined
        // list and stores them as 1,3,5.
        repeat.findViewById(R.id.cv).performClick();
        repeat.findViewById(R.id.d4).performClick();
        repeat.findViewById(R.id.da).performClick();
        finishScreen(editor, repeat);
        assertEquals("Monday/Wednesday/Friday", text(editor, R.id.ec));

        editor.findViewById(R.id.ed).performClick();
        Activity label = openScreen(editor, LableActivity.class);
        ((EditText) label.findViewById(R.id.en)).setText("Gym");
        finishScreen(editor, label);
        assertEquals("Gym", text(editor, R.id.ee));

        editor.findViewById(R.id.ef).performClick();
        Activity sound = openScreen(editor, SoundAvtivity.class);
        RecyclerView sounds = sound.findViewById(R.id.el);
        assertEquals(3, sounds.getAdapter().getItemCount());
        assertTrue(text(sounds.getChildAt(0), R.id.mr).startsWith("Silent"));
        assertEquals("Morning Beep", text(sounds.getChildAt(1), R.id.mr));
        // Picking a row starts a preview in the sound screen's own player, which the test reads
        // through its private mediaPlayer field.
        sounds.getChildAt(1).performClick();
        MediaPlayer preview = ReflectionHelpers.getField(sound, "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(preview).getState());
        finishScreen(editor, sound);
        assertEquals("Morning Beep", text(editor, R.id.eg));

        // e6 saves: the editor finishes, stores the record under id 3 and schedules it.
        editor.findViewById(R.id.e6).performClick();
        assertTrue(editor.isFinishing());
        SettingsRecord stored = ClockDao.getInstance().getAlarm(3);
        assertEquals("1,3,5", stored.getRepeatDays());
        assertEquals(7, stored.getHour());
        assertEquals(45, stored.getMinute());
        assertEquals(1, stored.getAmPm());
        assertEquals("Gym", stored.getLabel());
        assertEquals(TestSupport.BEEP, stored.getSoundUri());
        assertEquals(1, stored.getEnabled());

        ScheduledAlarm scheduled = scheduledFor(3);
        // Even with repeat days set, the first trigger is the next daily 19:45:10, not the next
        // Monday, Wednesday or Friday. Whole seconds are compared, so milliseconds do not matter.
        assertEquals(nextTrigger(19, 45), scheduled.getTriggerAtMs() / 1000);
        Intent ring = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals("1,3,5", ring.getStringExtra(AlarmKeys.extraWeekDays));
        assertEquals("Gym", ring.getStringExtra(AlarmKeys.extraLabel));
        assertEquals(TestSupport.BEEP, ring.getStringExtra(AlarmKeys.extraSongUrl));
        assertTrue(ring.getBooleanExtra(AlarmKeys.extraSound, false));

        // reloadAlarms is followed by an idle so the rebuilt rows are laid out before they are
        // read.
        page.reloadAlarms();
        shadowOf(Looper.getMainLooper()).idle();
        assertRow(2, "07:45", "PM", "Alarm,Monday/Wednesday/Friday", R.drawable.jb);
    }

    @Test
    public void editDeleteAndBack() {
        showList();
        EditAlarmActivity editor = openEditor(0);
        drag(editor.findViewById(R.id.e9), 5);
        // ct is back: the dragged minute is thrown away, nothing is stored and nothing is
        // scheduled.
        editor.findViewById(R.id.ct).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(0, ClockDao.getInstance().getAlarm(1).getMinute());
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());

        editor = openEditor(1);
        // Opening an existing alarm sets the wheels to its values: hour 9, minute 30 and index 0
        // for AM.
        assertEquals(9, ((WheelView) editor.findViewById(R.id.e8)).getCurrentItem());
        assertEquals(30, ((WheelView) editor.findViewById(R.id.e9)).getCurrentItem());
        assertEquals(0, ((WheelView) editor.findViewById(R.id.e_)).getCurrentItem());
        assertEquals("Weekends", text(editor, R.id.ec));
        drag(editor.findViewById(R.id.e9), 5);
        editor.findViewById(R.id.e6).performClick();
        SettingsRecord edited = ClockDao.getInstance().getAlarm(2);
        assertEquals(35, edited.getMinute());
        assertEquals("6,7", edited.getRepeatDays());
        // Saving an existing alarm updates it in place instead of adding a third record.
        assertEquals(2, ClockDao.getInstance().getAllAlarms().size());
        assertEquals(nextTrigger(9, 35), scheduledFor(2).getTriggerAtMs() / 1000);

        editor = openEditor(1);
        // A pending snooze for alarm 2 is set up first, so the delete can be seen to cancel it
        // too.
        AlarmScheduler.scheduleSnooze(app, 2, "", false, false, "");
        // ej deletes the alarm: the record is removed and no alarm remains scheduled.
        editor.findViewById(R.id.ej).performClick();
        assertTrue(editor.isFinishing());
        assertNull(ClockDao.getInstance().getAlarm(2));
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        page.reloadAlarms();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void toggleSchedulesAndCancels() {
        showList();
        View row = list.getChildAt(0);
        // hp is the on/off icon; turning alarm 1 on stores it as enabled, schedules its next
        // 08:00:10 and shows a toast that counts down to it.
        row.findViewById(R.id.hp).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Alarm in "));
        assertEquals(1, ClockDao.getInstance().getAlarm(1).getEnabled());
        assertEquals(nextTrigger(8, 0), scheduledFor(1).getTriggerAtMs() / 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertRow(0, "08:00", "AM", "Alarm,Weekdays", R.drawable.jb);

        // A snooze is scheduled before the alarm is turned off, to show that turning it off
        // cancels the snooze as well.
        AlarmScheduler.scheduleSnooze(app, 1, "", false, false, "");
        list.getChildAt(0).findViewById(R.id.hp).performClick();
        assertEquals(0, ClockDao.getInstance().getAlarm(1).getEnabled());
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertRow(0, "08:00", "AM", "Alarm,Weekdays", R.drawable.ja);
    }

    /** Builds the alarm page as MainActivity does and shows it in a window. */
    private void showList() {
        page = new AlarmListView();
        pageView = page.createView();
        // The page's view is made an activity's content so it is attached and measured, and the
        // idle lets the RecyclerView bind its rows.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(pageView);
        shadowOf(Looper.getMainLooper()).idle();
        list = pageView.findViewById(R.id.el);
    }

    private EditAlarmActivity openEditor(int row) {
        // Clicking a row starts the editor, which is then built from that started intent so it
        // loads the row's alarm.
        list.getChildAt(row).performClick();
        return Robolectric.buildActivity(EditAlarmActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static <T extends Activity> T openScreen(Activity from, Class<T> screen) {
        // Fails unless the last screen was started for a result and is of the expected class.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the screen's Done/Save and hands its result back to the editor. */
    private static void finishScreen(Activity editor, Activity screen) {
        screen.findViewById(R.id.e6).performClick();
        assertTrue(screen.isFinishing());
        // Passes the screen's result code and intent back through the editor's result path.
        shadowOf(editor).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Drags a wheel up by the given number of rows, each moving it one item on. */
    private static void drag(View wheel, int rows) {
        // One row is taken as 2 * 14dp. At density 1, a 5-row drag moves the pointer up by 5.5 *
        // 28 = 154 px, half a row past the target.
        float row = 2 * 14f * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, -(rows + 0.5f) * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, -(rows + 0.5f) * row, 0));
    }

    private ScheduledAlarm scheduledFor(int id) {
        List<ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        // Exactly one alarm may be scheduled, and its intent must carry the given id.
        assertEquals(1, alarms.size());
        ScheduledAlarm alarm = alarms.get(0);
        assertEquals(id, shadowOf(alarm.operation).getSavedIntent().getIntExtra(AlarmKeys.extraClockId, 0));
        return alarm;
    }

    /** The next time the clock shows hourOfDay:minute:10, in whole seconds. */
    private static long nextTrigger(int hourOfDay, int minute) {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, hourOfDay);
        next.set(Calendar.MINUTE, minute);
        next.set(Calendar.SECOND, 10);
        next.set(Calendar.MILLISECOND, 0);
        long at = next.getTimeInMillis();
        // A time at or before now moves to the same time tomorrow: at 20:00, nextTrigger(19, 45)
        // gives 19:45:10 tomorrow.
        return (at <= System.currentTimeMillis() ? at + AlarmManager.INTERVAL_DAY : at) / 1000;
    }

    private void assertRow(int index, String time, String amPm, String repeat, int icon) {
        View row = list.getChildAt(index);
        assertEquals(time, text(row, R.id.hm));
        assertEquals(amPm, text(row, R.id.hn));
        assertEquals(repeat, text(row, R.id.ho));
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.hp)).getDrawable()).getCreatedFromResId());
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

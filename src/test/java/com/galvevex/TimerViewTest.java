package com.galvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.lorvirio.clock.activity.ClockAlarmActivity;
import com.lorvirio.clock.activity.MainActivity;
import com.lorvirio.clock.activity.SoundAvtivity;
import com.lorvirio.clock.free.easy.R;
import com.lorvirio.clock.service.TimerService;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TimerViewTest {

    private static final String TONE = "/system/media/audio/alarms/Morning_Glory.ogg";

    /** The media store's alarm sounds: one row (_id, _data, title). */
    public static class AlarmSounds extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {7, TONE, "Morning Glory"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @After
    public void resetTimerService() {
        TimerService.getHandler().removeMessages(1);
        ReflectionHelpers.setStaticField(TimerService.class, "handler", null);
    }

    @Test
    public void soundChoiceCountdownPauseResetAndRing() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(AlarmSounds.class, "media");
        MainActivity main = MainScreen.open().get();
        View page = MainScreen.showPage(main, R.id.fa, R.id.ls);

        page.findViewById(R.id.lp).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        Activity sound = Robolectric.buildActivity(SoundAvtivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sounds = sound.findViewById(R.id.el);
        assertEquals("Morning Glory", ((TextView) sounds.getChildAt(1).findViewById(R.id.mr)).getText().toString());
        sounds.getChildAt(1).findViewById(R.id.di).performClick();
        sound.findViewById(R.id.e6).performClick();
        shadowOf(main).receiveResult(request, shadowOf(sound).getResultCode(), shadowOf(sound).getResultIntent());
        assertEquals(TONE, AlarmPreferences.getInstance().getRingtoneUri());
        assertTrue(AlarmPreferences.getInstance().isAutoRotate());

        page.findViewById(R.id.ls).performClick();
        assertNull(shadowOf(app).getNextStartedService());

        ((WheelView) page.findViewById(R.id.lk)).setCurrentItem(3);
        start(page);
        assertEquals("000002", digits(page));
        page.findViewById(R.id.ls).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("000002", digits(page));
        page.findViewById(R.id.ls).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("000001", digits(page));
        page.findViewById(R.id.lr).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.e7).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lm).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());

        start(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("000000", digits(page));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(ClockAlarmActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals(TONE, ring.getStringExtra(AlarmKeys.extraNote));
        assertTrue(ring.getBooleanExtra(AlarmKeys.extraSound, false));
        assertEquals(AlarmPreferences.getInstance().isShowTips(), ring.getBooleanExtra(AlarmKeys.extraVibrate, false));
        assertFalse(ring.getBooleanExtra(AlarmKeys.extraIsSilent, true));
    }

    @Test
    public void splitsRemainingSecondsIntoHoursMinutesSeconds() {
        TimerView view = new TimerView();
        View page = view.createView(null);
        int[] seconds = {7, 42, 125, 725, 3725, 45296};
        String[] shown = {"000007", "000042", "000205", "001205", "010205", "123456"};
        for (int i = 0; i < seconds.length; i++) {
            AlarmPreferences.getInstance().setVolumeLevel(seconds[i]);
            view.showRemaining();
            assertEquals(shown[i], digits(page));
        }
        view.unregisterReceiver2();
    }

    /** Clicks start and starts the service the app asked for, as the system would. */
    private static void start(View page) {
        page.findViewById(R.id.ls).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(TimerService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String digits(View page) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.ln, R.id.lo, R.id.lc, R.id.ld, R.id.le, R.id.lf}) {
            shown.append(((TextView) page.findViewById(id)).getText());
        }
        return shown.toString();
    }
}

/*
 * Drives the timer page end to end: picking a sound in SoundAvtivity, setting a duration on the
 * wheel, counting down on the main looper's clock, pausing, resetting, and the ring activity that
 * starts when the count reaches zero. Robolectric does not run services on its own, so start
 * builds TimerService from the intent the app requested. A second test checks how a stored number
 * of seconds is split across the six digit views. @After clears the service's shared handler so no
 * queued tick reaches the next test.
 */
package com.galvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class TimerViewTest {

    @After
    public void resetTimerService() {
        TestSupport.resetTimerService();
    }

    @Test
    public void soundChoiceCountdownPauseResetAndRing() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the fixed sound list under the "media" authority, so the query SoundAvtivity
        // makes returns its two rows.
        Robolectric.setupContentProvider(TestSupport.AlarmSounds.class, "media");
        MainActivity main = MainScreen.open().get();
        // R.id.ls both identifies the timer page and is its start/pause button.
        View page = MainScreen.showPage(main, R.id.fa, R.id.ls);

        page.findViewById(R.id.lp).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        Activity sound = Robolectric.buildActivity(SoundAvtivity.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sounds = sound.findViewById(R.id.el);
        // The first sound appears at child 1 of the list.
        assertEquals("Morning Beep", ((TextView) sounds.getChildAt(1).findViewById(R.id.mr)).getText().toString());
        sounds.getChildAt(1).findViewById(R.id.di).performClick();
        sound.findViewById(R.id.e6).performClick();
        // Robolectric does not pass results between activities, so the sound screen's result is
        // handed to main here.
        shadowOf(main).receiveResult(request, shadowOf(sound).getResultCode(), shadowOf(sound).getResultIntent());
        assertEquals(TestSupport.BEEP, AlarmPreferences.getInstance().getRingtoneUri());
        // Picking a sound stores its path and turns the timer sound on.
        assertTrue(AlarmPreferences.getInstance().isTimerSoundOn());

        page.findViewById(R.id.ls).performClick();
        // Before a duration is set, the start button does not start the service.
        assertNull(shadowOf(app).getNextStartedService());

        ((WheelView) page.findViewById(R.id.lk)).setCurrentItem(3);
        start(page);
        // After starting with the wheel at item 3, the display shows two seconds left.
        assertEquals("000002", digits(page));
        page.findViewById(R.id.ls).performClick();
        // While paused, two seconds of looper time leave the display unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("000002", digits(page));
        page.findViewById(R.id.ls).performClick();
        // After resuming, one second of looper time takes one second off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("000001", digits(page));
        // R.id.lr resets: e7 becomes visible, lm is hidden, and no ring activity follows even five
        // seconds later.
        page.findViewById(R.id.lr).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.e7).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lm).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());

        start(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Started again, the display reaches zero after two seconds, but the ring activity only
        // starts one second after that.
        assertEquals("000000", digits(page));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent ring = shadowOf(app).getNextStartedActivity();
        // The ring activity gets the chosen sound, sound on, the stored vibrate setting, and no
        // snooze.
        assertEquals(ClockAlarmActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals(TestSupport.BEEP, ring.getStringExtra(AlarmKeys.extraSongUrl));
        assertTrue(ring.getBooleanExtra(AlarmKeys.extraSound, false));
        assertEquals(AlarmPreferences.getInstance().isTimerVibrate(), ring.getBooleanExtra(AlarmKeys.extraVibrate, false));
        assertFalse(ring.getBooleanExtra(AlarmKeys.extraCanSnooze, true));
    }

    @Test
    public void splitsRemainingSecondsIntoHoursMinutesSeconds() {
        TimerView view = new TimerView();
        // The view is created with no parent; showRemaining reads the stored seconds, so the loop
        // only changes preferences.
        View page = view.createView(null);
        int[] seconds = {7, 42, 125, 725, 3725, 45296};
        // Example: 3725 s is 1 h 2 min 5 s, shown "010205"; 45296 s is 12 h 34 min 56 s, "123456".
        String[] shown = {"000007", "000042", "000205", "001205", "010205", "123456"};
        for (int i = 0; i < seconds.length; i++) {
            AlarmPreferences.getInstance().setTimerSeconds(seconds[i]);
            view.showRemaining();
            assertEquals(shown[i], digits(page));
        }
        // The tick receiver is unregistered so it does not outlive the test.
        view.unregisterTickReceiver();
    }

    /** Clicks start and starts the service the app asked for, as the system would. */
    private static void start(View page) {
        page.findViewById(R.id.ls).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Creates the service and delivers the requested intent with flags 0 and start id 1.
        Robolectric.buildService(TimerService.class, service).create().startCommand(0, 1);
        // Runs whatever was posted, so the digits are updated before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String digits(View page) {
        StringBuilder shown = new StringBuilder();
        // Hours, minutes, then seconds, two digits each.
        for (int id : new int[] {R.id.ln, R.id.lo, R.id.lc, R.id.ld, R.id.le, R.id.lf}) {
            shown.append(((TextView) page.findViewById(id)).getText());
        }
        return shown.toString();
    }
}

/*
 * Drives AlarmTimerHandler through the instance TimerService shares. Before each tick it sets the
 * timer state in AlarmPreferences, and afterwards it reads back the stored seconds, the
 * broadcasts, the started activity and whether a next tick is queued.
 */
package com.galvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorvirio.clock.activity.ClockAlarmActivity;
import com.lorvirio.clock.service.TimerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tick handler's branches: a running tick counts down and broadcasts, a paused tick only
 * keeps ticking, the tick at zero opens the ringing screen once, and with no timer started a
 * tick does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmTimerHandlerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmPreferences prefs = AlarmPreferences.getInstance();

    @After
    public void resetTimerService() {
        TestSupport.resetTimerService();
    }

    @Test
    public void tickBranches() {
        prefs.setTimerStarted(true);
        prefs.setTimerSeconds(2);
        // Running state 1 counts down: two seconds become one, a timerTickAction broadcast goes
        // out and the next tick is queued.
        prefs.setTimerRunning(1);
        tick();
        assertEquals(1, prefs.getTimerSeconds());
        assertEquals(AlarmKeys.timerTickAction, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(TimerService.getHandler().hasMessages(1));

        // Running state 0 leaves the seconds as they are and sends nothing, yet still queues the
        // next tick.
        prefs.setTimerRunning(0);
        shadowOf(app).clearBroadcastIntents();
        tick();
        assertEquals(1, prefs.getTimerSeconds());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertTrue(TimerService.getHandler().hasMessages(1));

        // At zero the handler clears the started flag, stops the chain and opens
        // ClockAlarmActivity with the sound, vibrate and ringtone settings copied into the extras.
        prefs.setTimerSeconds(0);
        prefs.setTimerSoundOn(true);
        prefs.setTimerVibrate(false);
        prefs.setRingtoneUri("/alarms/bell.ogg");
        tick();
        assertFalse(prefs.isTimerStarted());
        assertFalse(TimerService.getHandler().hasMessages(1));
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(ClockAlarmActivity.class.getName(), ring.getComponent().getClassName());
        assertTrue(ring.getBooleanExtra(AlarmKeys.extraSound, false));
        assertFalse(ring.getBooleanExtra(AlarmKeys.extraVibrate, true));
        assertEquals("/alarms/bell.ogg", ring.getStringExtra(AlarmKeys.extraSongUrl));

        // With the timer no longer started, a tick neither rings again nor queues another tick.
        tick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(TimerService.getHandler().hasMessages(1));
    }

    /** Hands message 1 to the handler now. */
    private static void tick() {
        // The tick queued by the previous run is dropped first, so idle handles only this one and
        // hasMessages afterwards shows only what this tick queued.
        TimerService.getHandler().removeMessages(1);
        TimerService.getHandler().sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

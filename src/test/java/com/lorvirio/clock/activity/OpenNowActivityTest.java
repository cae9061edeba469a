/*
 * Follows the intro screen's two exits and later launches. Skipping with R.id.fi leads to the
 * InitActivity splash, which opens MainActivity after two seconds of looper time, but only while
 * resumed. The R.id.fn button marks the intro as shown and opens MainActivity directly, and once
 * that mark is set a new launch of the intro forwards to the splash. next checks the started
 * target and that the activity finished itself.
 */
package com.lorvirio.clock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.galvevex.AlarmPreferences;
import com.lorvirio.clock.free.easy.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OpenNowActivityTest {

    @Test
    public void introSkipSplashStartButtonAndLaterLaunches() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        OpenNowActivity intro = Robolectric.buildActivity(OpenNowActivity.class, launch).setup().get();
        // The intro starts nothing on its own and waits for a click.
        assertNull(shadowOf(intro).getNextStartedActivity());

        intro.findViewById(R.id.fi).performClick();
        Intent init = next(intro, InitActivity.class);
        long opened = SystemClock.uptimeMillis();
        InitActivity splash = Robolectric.buildActivity(InitActivity.class, init).setup().get();
        // opened is the uptime when the splash was built. Idling until opened + 1999 ms leaves it
        // 1 ms short of the two-second delay, so nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + 1999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // That last millisecond starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        next(splash, MainActivity.class);

        // A splash paused right after setup starts nothing during 2000 ms. After resuming, another
        // 2000 ms is enough.
        ActivityController<InitActivity> left = Robolectric.buildActivity(InitActivity.class, init).setup().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        left.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        next(left.get(), MainActivity.class);
        // Skipping does not mark the intro as shown.
        assertFalse(AlarmPreferences.getInstance().isHasShownIntro());

        intro.findViewById(R.id.fn).performClick();
        assertTrue(AlarmPreferences.getInstance().isHasShownIntro());
        next(intro, MainActivity.class);

        OpenNowActivity again = Robolectric.buildActivity(OpenNowActivity.class, launch).setup().get();
        // With the mark set, the intro forwards to the splash at launch.
        next(again, InitActivity.class);
    }

    /** Asserts the activity opened {@code expected} and finished itself; returns that intent. */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return intent;
    }
}

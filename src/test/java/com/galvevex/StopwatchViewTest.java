/*
 * Tests the stopwatch page through its start/pause and lap/reset buttons, and tests formatting of
 * elapsed milliseconds directly. The shown time is read by joining six digit views into mm:ss:cc
 * and converting that back to milliseconds. Because real time passes, the checks compare with
 * bounds wide enough for slow sleeps. After each test the tick loop is told to stop, and the
 * shared background executor is polled until no task is active, so no worker runs into the next
 * test.
 */
package com.galvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvirio.clock.activity.MainActivity;
import com.lorvirio.clock.free.easy.R;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The stopwatch measures with System.currentTimeMillis (the real clock) on a background tick
 * thread that posts to the main looper, so the test waits real time and then runs the posts.
 */
@RunWith(RobolectricTestRunner.class)
public class StopwatchViewTest {

    private StopwatchView stopwatch;

    @After
    public void stopTickThread() throws Exception {
        if (stopwatch != null) {
            // The flag is set first so the running tick task can end. The loop below waits up to
            // 100 × 10 ms, about one second, for it to finish.
            stopwatch.stopped = true;
        }
        // BackgroundExecutor keeps its pool in a private static read through reflection; null
        // means no background work was ever started.
        ThreadPoolExecutor executor = ReflectionHelpers.getStaticField(BackgroundExecutor.class, "executor");
        for (int i = 0; executor != null && executor.getActiveCount() > 0 && i < 100; i++) {
            Thread.sleep(10);
        }
        assertTrue(executor == null || executor.getActiveCount() == 0);
    }

    @Test
    public void startPauseResumeLapAndReset() throws Exception {
        MainActivity main = MainScreen.open().get();
        // secondPage is read through reflection so the test holds the same StopwatchView the
        // activity shows.
        stopwatch = ReflectionHelpers.getField(main, "secondPage");
        View page = MainScreen.showPage(main, R.id.f_, R.id.lj);
        View startPause = page.findViewById(R.id.lj);
        View lapReset = page.findViewById(R.id.li);

        startPause.performClick();
        // After 300 ms of real sleep the display must show at least 200 ms, which leaves room for
        // scheduling delay.
        long running = shownAfter(page, 300);
        assertTrue(String.valueOf(running), running >= 200);

        startPause.performClick();
        long paused = shownAfter(page, 100);
        // Once paused, the shown value must stay the same over one more second.
        assertEquals(paused, shownAfter(page, 1000));

        startPause.performClick();
        long resumed = shownAfter(page, 300);
        // After resuming for 300 ms the value must have grown by between 100 and 800 ms, so the
        // paused second was not counted.
        assertTrue(paused + " -> " + resumed, resumed > paused + 100 && resumed < paused + 800);

        // While the stopwatch runs this button records laps; two clicks 200 ms apart give two
        // rows.
        lapReset.performClick();
        Thread.sleep(200);
        lapReset.performClick();
        RecyclerView laps = page.findViewById(R.id.el);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, laps.getChildCount());
        // The newest lap is listed first.
        assertEquals("Lap 2", text(laps.getChildAt(0), R.id.mt));
        assertEquals("Lap 1", text(laps.getChildAt(1), R.id.mt));
        // The first lap shows an empty split.
        assertEquals("", text(laps.getChildAt(1), R.id.mu));
        long second = millis(text(laps.getChildAt(0), R.id.e1));
        long first = millis(text(laps.getChildAt(1), R.id.e1));
        // Lap times are totals since start: the first is at least the resumed value, and the
        // second is at least 200 ms later.
        assertTrue(first >= resumed && second >= first + 200);
        // The newest row's split equals the difference of the two totals within 10 ms, one
        // hundredth of rounding.
        assertEquals(second - first, millis(text(laps.getChildAt(0), R.id.mu)), 10);

        // Once paused, the same button resets: the lap list empties and the display still reads
        // zero 200 ms later.
        startPause.performClick();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        lapReset.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, laps.getChildCount());
        assertEquals(0, shownAfter(page, 200));
    }

    @Test
    public void formatsMinutesSecondsAndHundredths() {
        StopwatchView view = new StopwatchView();
        View page = view.createView();
        // Worked example: 75430 ms is 1 minute, 15 seconds and 43 hundredths, shown "01:15:43"; 70
        // ms is 7 hundredths, "00:00:07".
        long[] millis = {70, 950, 9050, 15430, 75430, 605070};
        String[] shown = {"00:00:07", "00:00:95", "00:09:05", "00:15:43", "01:15:43", "10:05:07"};
        for (int i = 0; i < millis.length; i++) {
            assertEquals(shown[i], view.formatElapsed(millis[i]));
            view.setDigits(millis[i]);
            // The digit views must hold the same value as formatElapsed, compared after dropping
            // the units digit of the milliseconds.
            assertEquals(millis[i] / 10 * 10, millis(digitsOf(page)));
        }
    }

    /** Waits {@code ms} of real time, runs the tick thread's posts and reads the shown mm:ss:cc. */
    private static long shownAfter(View page, long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
        return millis(digitsOf(page));
    }

    /** The six digit views as mm:ss:cc. */
    private static String digitsOf(View page) {
        StringBuilder digits = new StringBuilder();
        for (int id : new int[] {R.id.lc, R.id.ld, R.id.le, R.id.lf, R.id.lg, R.id.lh}) {
            digits.append(text(page, id));
        }
        // Digits 0–1 are minutes, 2–3 seconds and 4–5 hundredths, in the order of the ids above.
        return digits.substring(0, 2) + ":" + digits.substring(2, 4) + ":" + digits.substring(4);
    }

    private static long millis(String mmsscc) {
        String[] parts = mmsscc.split(":");
        // Example: "01:15:43" gives 60000 + 15000 + 430 = 75430 ms.
        return Long.parseLong(parts[0]) * 60000 + Long.parseLong(parts[1]) * 1000 + Long.parseLong(parts[2]) * 10;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

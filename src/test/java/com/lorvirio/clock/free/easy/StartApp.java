/*
 * Smoke run that prints rather than asserts: it lists every alarm ClockDao holds after the
 * application's startup, then builds the manifest's launcher activity through its full setup and
 * prints the visible texts of its view tree. It fails only if a step throws, such as a missing
 * launch intent.
 */
package com.lorvirio.clock.free.easy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvevex.ClockDao;
import com.galvevex.SettingsRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric (see README): the application from the manifest stores
 * its alarms, then the launcher activity opens; both are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        for (SettingsRecord alarm : ClockDao.getInstance().getAllAlarms()) {
            // Each line reads like "Alarm 1: 08:00 days 1,2,3,4,5 enabled 0", with %02d padding
            // hour and minute to two digits.
            System.out.println(String.format("Alarm %d: %02d:%02d days %s enabled %d", alarm.getId(),
                    alarm.getHour(), alarm.getMinute(), alarm.getRepeatDays(), alarm.getEnabled()));
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Launcher: " + launcher.getName());
        printTexts(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first and checks only the TextView's own visibility, so a visible
     * TextView inside a GONE parent is still printed.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                System.out.println("  text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}

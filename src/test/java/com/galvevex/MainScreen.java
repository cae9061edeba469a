/*
 * Builds MainActivity from the real launch path: the launch intent opens OpenNowActivity, a click
 * on R.id.fn starts the next activity, and that recorded intent builds MainActivity. showPage then
 * works on the activity open returned. It switches tabs and searches the pager's attached children
 * for the page that holds a given view.
 */
package com.galvevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvirio.clock.activity.MainActivity;
import com.lorvirio.clock.activity.OpenNowActivity;
import com.lorvirio.clock.free.easy.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: reaches the main screen as a user does, from the launcher through the intro's
 * start button, and finds its pages.
 */
public final class MainScreen {

    private MainScreen() {
    }

    public static ActivityController<MainActivity> open() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs the lifecycle through resume, so the layout and its click listeners exist
        // before the click below.
        Activity intro = Robolectric.buildActivity(OpenNowActivity.class, launch).setup().get();
        intro.findViewById(R.id.fn).performClick();
        // Robolectric only records started activities, so the intent the click produced is taken
        // from the shadow and built here. open assumes the click started an activity.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup();
    }

    /** Clicks the tab and returns the pager's page that holds a view with {@code markerId}. */
    public static View showPage(MainActivity main, int tabId, int markerId) {
        main.findViewById(tabId).performClick();
        // Runs work the tab click posted to the main looper, so the pager has switched and
        // attached its pages before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.fd);
        // The search goes by a view the page contains, not by index, because a ViewPager holds
        // only its attached pages and their child order need not match page positions.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(markerId) != null) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no attached page contains markerId, for example a page the pager has not
        // created yet.
        throw new AssertionError("no page holds the view");
    }
}

/*
 * Walks the main screen through a first launch from the intro, a later launch through
 * InitActivity, tab and page switching, the settings and terms screens, and a return from the
 * alarm editor. At each step it checks whether an interstitial was requested. The R.id.fe overlay
 * is the signal: tests set it VISIBLE, and finding it GONE afterwards shows a request was made.
 * @After clears AlarmFlags.editorShown and the AdManager singleton, because static state carries
 * over between tests.
 */
package com.lorvirio.clock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.galvevex.AdManager;
import com.galvevex.AlarmFlags;
import com.lorvirio.clock.free.easy.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The overlay is set shown before each step: the stand-in network's "no ad" answer to an
 * interstitial request hides it, so a hidden overlay tells that an interstitial was requested.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void resetStatics() {
        AlarmFlags.editorShown = false;
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
    }

    @Test
    public void pagesTabsSettingsAndInterstitials() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        OpenNowActivity intro = Robolectric.buildActivity(OpenNowActivity.class, launch).setup().get();
        intro.findViewById(R.id.fn).performClick();
        MainActivity first = open(shadowOf(intro).getNextStartedActivity()).get();
        // The first launch, straight from the intro's button, requests no interstitial.
        assertEquals(View.VISIBLE, overlay(first).getVisibility());

        // A second launch of the intro forwards to InitActivity, whose splash starts MainActivity
        // after two seconds of looper time.
        OpenNowActivity again = Robolectric.buildActivity(OpenNowActivity.class, launch).setup().get();
        Activity splash = Robolectric.buildActivity(InitActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ActivityController<MainActivity> controller = open(shadowOf(splash).getNextStartedActivity());
        MainActivity main = controller.get();
        // Arriving through the splash does request one.
        assertEquals(View.GONE, overlay(main).getVisibility());

        ViewPager pager = main.findViewById(R.id.fd);
        // Three pages: the third tab selects page 2, and moving the pager to page 1 reselects the
        // tabs to match.
        assertEquals(3, pager.getAdapter().getCount());
        main.findViewById(R.id.fa).performClick();
        assertSelected(main, 2, R.id.fa);
        pager.setCurrentItem(1);
        assertSelected(main, 1, R.id.f_);

        main.findViewById(R.id.fc).performClick();
        // R.id.fc opens settings; its terms row starts TermsActivity, and its back button finishes
        // settings but not main.
        Activity settings = Robolectric.buildActivity(AdditionalSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.setting_terms).performClick();
        assertEquals(TermsActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.setting_back).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(main.isFinishing());

        main.findViewById(R.id.du).performClick();
        // The editor's intent is read from the application's record of started activities rather
        // than from main's.
        Activity editor = Robolectric.buildActivity(EditAlarmActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // main is paused and stopped as if the editor covered it. The overlay is reset after the
        // editor's R.id.ct click, so hiding it again must come from main coming back to the front.
        controller.pause().stop();
        editor.findViewById(R.id.ct).performClick();
        overlay(main).setVisibility(View.VISIBLE);
        controller.restart().start().resume();
        assertEquals(View.GONE, overlay(main).getVisibility());
    }

    /** Opens the main screen from the app's intent, with the overlay shown from its creation on. */
    private static ActivityController<MainActivity> open(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Only create runs before the overlay is set, so any request made in start, resume or the
        // idle that follows leaves it GONE.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        overlay(controller.get()).setVisibility(View.VISIBLE);
        // postCreate and visible are called here because the lifecycle is stepped by hand instead
        // of through setup().
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The page is shown, its tab alone styled as selected, the indicator under it, and an interstitial requested. */
    private static void assertSelected(MainActivity main, int page, int tabId) {
        // The overlay is reset before the one-second wait, so only a request caused by this page
        // change can hide it.
        overlay(main).setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, overlay(main).getVisibility());
        assertEquals(page, ((ViewPager) main.findViewById(R.id.fd)).getCurrentItem());
        for (int id : new int[] {R.id.f9, R.id.f_, R.id.fa}) {
            // The selected tab uses colour ca and the other two use cb.
            int colour = main.getColor(id == tabId ? R.color.ca : R.color.cb);
            assertEquals(colour, ((TextView) main.findViewById(id)).getCurrentTextColor());
        }
        // The indicator's x is the margin plus one tab step per page, within half a pixel; page 2
        // sits two steps from the margin.
        assertEquals(MainActivity.getIndicatorMargin() + MainActivity.getTabStep() * page,
                MainActivity.getIndicator(main).getX(), 0.5f);
    }

    private static View overlay(MainActivity main) {
        return main.findViewById(R.id.fe);
    }
}

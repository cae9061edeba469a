/*
 * Click handler that records the intro as shown, turns on all six alarm toggles, then leaves the
 * screen.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.OpenNowActivity;

public class OpenNowStartListener implements View.OnClickListener {
    final OpenNowActivity activity;

    public OpenNowStartListener(OpenNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Marks the intro shown and switches every toggle on before calling openMainOf.
        AlarmPreferences.getInstance().setHasShownIntro();
        AlarmToggles.getInstance().setSound(true);
        AlarmToggles.getInstance().setVibrate(true);
        AlarmToggles.getInstance().setSnooze(true);
        AlarmToggles.getInstance().setShowNotify(true);
        AlarmToggles.getInstance().setRepeat(true);
        AlarmToggles.getInstance().setDaily(true);
        // Called last, so the next screen starts with the intro flag and every toggle already set.
        OpenNowActivity.openMainOf(activity);
    }
}

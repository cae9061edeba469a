/*
 * Click handler that goes straight to OpenNowActivity.openInitOf and changes no settings, unlike
 * the start listener, which also switches toggles on.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.OpenNowActivity;

public class OpenNowSkipListener implements View.OnClickListener {
    final OpenNowActivity activity;

    public OpenNowSkipListener(OpenNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegates the click to OpenNowActivity.openInitOf for this activity.
        OpenNowActivity.openInitOf(activity);
    }
}

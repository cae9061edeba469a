/*
 * Click handler that opens AdditionalSettingActivity from the main screen. The main screen is not
 * finished, so it stays on the back stack.
 */
package com.galvevex;

import android.content.Intent;
import android.view.View;

import com.lorvirio.clock.activity.AdditionalSettingActivity;
import com.lorvirio.clock.activity.MainActivity;

public class MainAdditionalSettingsListener implements View.OnClickListener{
    final MainActivity activity;

    public MainAdditionalSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AdditionalSettingActivity.class));
    }
}

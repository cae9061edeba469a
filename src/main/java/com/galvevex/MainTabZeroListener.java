/*
 * Click handler that asks the main screen to select tab 0 through MainActivity.selectTabOf.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.MainActivity;

public class MainTabZeroListener implements View.OnClickListener {
    final MainActivity activity;

    public MainTabZeroListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.selectTabOf(activity, 0);
    }
}

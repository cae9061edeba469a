/*
 * Click handler that asks the main screen to select tab 1 through MainActivity.selectTabOf.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.MainActivity;

public class MainTabOneListener implements View.OnClickListener {
    final MainActivity activity;

    public MainTabOneListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.selectTabOf(activity, 1);
    }
}

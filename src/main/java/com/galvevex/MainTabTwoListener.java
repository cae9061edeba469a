/*
 * Click handler that asks the main screen to select tab 2 through MainActivity.selectTabOf.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.MainActivity;

public class MainTabTwoListener implements View.OnClickListener {
    final MainActivity activity;

    public MainTabTwoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.selectTabOf(activity, 2);
    }
}

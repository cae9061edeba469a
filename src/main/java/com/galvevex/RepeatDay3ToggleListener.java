/*
 * Toggles day "3" in the repeat screen's selected days and swaps that day's icon to match, so a
 * second click undoes the first.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.RepeatAvtivity;
import com.lorvirio.clock.free.easy.R;

public class RepeatDay3ToggleListener implements View.OnClickListener {
    final RepeatAvtivity activity;

    public RepeatDay3ToggleListener(RepeatAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the day is present, it gets icon bn and is removed. Otherwise it gets icon g5 and is
        // added, so this listener never adds it twice.
        if (RepeatAvtivity.getSelectedDays(activity).contains("3")) {
            RepeatAvtivity.getDayIcon3(activity).setImageResource(R.drawable.bn);
            RepeatAvtivity.getSelectedDays(activity).remove("3");
            return;
        }

        RepeatAvtivity.getDayIcon3(activity).setImageResource(R.drawable.g5);
        RepeatAvtivity.getSelectedDays(activity).add("3");
    }
}

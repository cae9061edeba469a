/*
 * Toggles day "1" in the repeat screen's selected days and swaps that day's icon to match, so a
 * second click undoes the first.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.RepeatAvtivity;
import com.lorvirio.clock.free.easy.R;

public class RepeatDay1ToggleListener implements View.OnClickListener {
    final RepeatAvtivity activity;

    public RepeatDay1ToggleListener(RepeatAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the day is present, it gets icon bn and is removed. Otherwise it gets icon g5 and is
        // added, so this listener never adds it twice.
        if (RepeatAvtivity.getSelectedDays(activity).contains("1")) {
            RepeatAvtivity.getDayIcon1(activity).setImageResource(R.drawable.bn);
            RepeatAvtivity.getSelectedDays(activity).remove("1");
            return;
        }

        RepeatAvtivity.getDayIcon1(activity).setImageResource(R.drawable.g5);
        RepeatAvtivity.getSelectedDays(activity).add("1");
    }
}

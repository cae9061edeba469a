/*
 * Toggles day "7" in the repeat screen's selected days and swaps that day's icon to match, so a
 * second click undoes the first.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.RepeatAvtivity;
import com.lorvirio.clock.free.easy.R;

public class RepeatDay7ToggleListener implements View.OnClickListener {
    final RepeatAvtivity activity;

    public RepeatDay7ToggleListener(RepeatAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the day is present, it gets icon bn and is removed. Otherwise it gets icon g5 and is
        // added, so this listener never adds it twice.
        if (RepeatAvtivity.getSelectedDays(activity).contains("7")) {
            RepeatAvtivity.getDayIcon7(activity).setImageResource(R.drawable.bn);
            RepeatAvtivity.getSelectedDays(activity).remove("7");
            return;
        }

        RepeatAvtivity.getDayIcon7(activity).setImageResource(R.drawable.g5);
        RepeatAvtivity.getSelectedDays(activity).add("7");
    }
}

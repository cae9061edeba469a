/*
 * Click handler that sends the repeat screen's chosen days back to the screen that opened it, then
 * closes the repeat screen.
 */
package com.galvevex;

import android.content.Intent;
import android.view.View;

import com.lorvirio.clock.activity.RepeatAvtivity;

public class RepeatBackListener implements View.OnClickListener {
    final RepeatAvtivity activity;

    public RepeatBackListener(RepeatAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Returns the selected days with result code 1, matching request code 1 in
        // RepeatOpenListener.
        intent.putExtra(AlarmKeys.repeatScreenSelectedDays, RepeatAvtivity.getSelectedDays(activity));
        activity.setResult(1, intent);
        // Comes after setResult, so the days are attached before the activity closes; in the
        // reverse order the result would be set too late to be returned.
        activity.finish();
    }
}

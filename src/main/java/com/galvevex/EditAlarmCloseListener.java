/*
 * Click handler that closes the alarm edit screen it was built with by calling finish; it keeps no
 * other state.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.EditAlarmActivity;

public class EditAlarmCloseListener implements View.OnClickListener {
    final EditAlarmActivity activity;

    public EditAlarmCloseListener(EditAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

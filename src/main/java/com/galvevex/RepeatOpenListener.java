/*
 * Opens the repeat screen from the edit screen, passing the current repeat-day string, and waits
 * for its reply under request code 1.
 */
package com.galvevex;

import android.content.Intent;
import android.view.View;

import com.lorvirio.clock.activity.EditAlarmActivity;
import com.lorvirio.clock.activity.RepeatAvtivity;

public class RepeatOpenListener implements View.OnClickListener {
    final EditAlarmActivity activity;

    public RepeatOpenListener(EditAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RepeatAvtivity.class);
        intent.putExtra(AlarmKeys.repeatScreenDays, EditAlarmActivity.getRepeatDays(activity));
        // The repeat screen replies with result code 1 and the selected days under
        // repeatScreenSelectedDays.
        activity.startActivityForResult(intent, 1);
    }
}

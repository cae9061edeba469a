/*
 * Opens the label screen from the edit screen, passing the current label, and waits for its reply
 * under request code 2.
 */
package com.galvevex;

import android.content.Intent;
import android.view.View;

import com.lorvirio.clock.activity.EditAlarmActivity;
import com.lorvirio.clock.activity.LableActivity;

public class LabelOpenListener implements View.OnClickListener {
    final EditAlarmActivity activity;

    public LabelOpenListener(EditAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LableActivity.class);
        intent.putExtra(AlarmKeys.labelScreenLabel, EditAlarmActivity.getLabel(activity));
        // The label screen replies with result code 2 and the edited text under
        // labelScreenEditedLabel.
        activity.startActivityForResult(intent, 2);
    }
}

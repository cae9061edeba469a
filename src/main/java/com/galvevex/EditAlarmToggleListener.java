package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.EditAlarmActivity;
import com.lorvirio.clock.free.easy.R;

public class EditAlarmToggleListener implements View.OnClickListener {
    final EditAlarmActivity activity;

    public EditAlarmToggleListener(EditAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Snooze is an int flag: 0 turns it on, and any other value turns it off. The icon is set
        // to match the new value.
        if (EditAlarmActivity.getSnooze(activity) == 0) {
            EditAlarmActivity.setSnooze(activity, 1);
            EditAlarmActivity.getSnoozeIcon(activity).setImageResource(R.drawable.jb);
            return;
        }

        EditAlarmActivity.setSnooze(activity, 0);
        EditAlarmActivity.getSnoozeIcon(activity).setImageResource(R.drawable.ja);
    }
}

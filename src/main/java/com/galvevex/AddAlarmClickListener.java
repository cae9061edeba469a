/*
 * Click handler for the add button, attached in AlarmListView.createView. It starts
 * EditAlarmActivity without an alarm id.
 */
package com.galvevex;

import android.content.Intent;
import android.view.View;

import com.lorvirio.clock.activity.EditAlarmActivity;

class AddAlarmClickListener implements View.OnClickListener {
    final AlarmListView owner;

    AddAlarmClickListener(AlarmListView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(AppContext.getContext(), EditAlarmActivity.class);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }
}

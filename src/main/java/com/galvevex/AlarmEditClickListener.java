/*
 * Row click handler that AlarmAdapter binds to each alarm row. It keeps the record it was bound
 * with and opens EditAlarmActivity for that record.
 */
package com.galvevex;

import android.content.Intent;
import android.view.View;

import com.lorvirio.clock.activity.EditAlarmActivity;

class AlarmEditClickListener implements View.OnClickListener {
    final AlarmAdapter adapter;
    final SettingsRecord alarm;

    AlarmEditClickListener(AlarmAdapter adapter, SettingsRecord alarm) {
        this.adapter = adapter;
        this.alarm = alarm;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(AppContext.getContext(), EditAlarmActivity.class);
        // The alarm id is sent under AlarmKeys.editorAlarmId. The add button sends no id.
        intent.putExtra(AlarmKeys.editorAlarmId, alarm.getId());
        // Needed because the start goes through the application context rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }
}

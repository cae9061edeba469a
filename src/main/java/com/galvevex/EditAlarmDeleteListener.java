/*
 * Click handler that removes the alarm being edited from the scheduler and from storage, then
 * leaves the editor screen.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.EditAlarmActivity;

public class EditAlarmDeleteListener implements View.OnClickListener {
    final EditAlarmActivity activity;

    public EditAlarmDeleteListener(EditAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Removes the alarm: cancels its schedule and its snooze, deletes its stored record, then
        // closes the editor. All use the same alarm id.
        AlarmScheduler.cancelAlarm(AppContext.getContext(), "com.lorvirio.clock.free.easy.clock.alarm.action", EditAlarmActivity.getAlarmId(activity));
        // Cancelled under its own action string as well, since the call above names only the alarm
        // action.
        AlarmScheduler.cancelAlarm(AppContext.getContext(), "com.lorvirio.clock.free.easy.clock.snooze.action", EditAlarmActivity.getAlarmId(activity));
        // Runs after both cancels, so nothing for this id stays scheduled once its record is gone.
        ClockDao.getInstance().deleteAlarm(EditAlarmActivity.getAlarmId(activity));
        activity.finish();
    }
}

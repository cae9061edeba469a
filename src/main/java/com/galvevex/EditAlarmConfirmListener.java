/*
 * Saves the alarm being edited, schedules it and closes the edit screen. A new alarm first gets an
 * id. The activity then stores its picked time, its fields are copied into a SettingsRecord
 * written through the ClockDao singleton, and the same fields go to AlarmScheduler with the int
 * flags turned into booleans.
 */
package com.galvevex;

import android.text.TextUtils;
import android.view.View;

import com.lorvirio.clock.activity.EditAlarmActivity;

public class EditAlarmConfirmListener implements View.OnClickListener {
    final EditAlarmActivity activity;

    public EditAlarmConfirmListener(EditAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An id of 0 marks a new alarm. It takes the id after the stored last id, and its enabled
        // flag starts at 1.
        if (EditAlarmActivity.getAlarmId(activity) == 0) {
            int lastId = ClockDao.getInstance().getLastId();
            EditAlarmActivity.setAlarmId(activity, lastId + 1);
            EditAlarmActivity.setEnabled(activity, 1);
        }

        // Called before any field is read, so whatever it stores on the activity is what the
        // record and the schedule both see.
        EditAlarmActivity.saveTimeOf(activity);

        SettingsRecord record = new SettingsRecord(
                EditAlarmActivity.getAlarmId(activity),
                EditAlarmActivity.getRepeatDays(activity),
                EditAlarmActivity.getHour(activity),
                EditAlarmActivity.getMinute(activity),
                EditAlarmActivity.getAmPm(activity),
                EditAlarmActivity.getLabel(activity),
                EditAlarmActivity.getVibrate(activity),
                EditAlarmActivity.getSoundOn(activity),
                EditAlarmActivity.getRingtoneUri(activity),
                EditAlarmActivity.getEnabled(activity),
                EditAlarmActivity.getSnooze(activity)
        );
        // The save comes before scheduling. If scheduling throws, the record is already stored and
        // finish is not reached.
        ClockDao.getInstance().saveAlarm(record);

        // True when the repeat-day string is null or has length 0, so no days were picked; ""
        // gives true.
        boolean empty = TextUtils.isEmpty(EditAlarmActivity.getRepeatDays(activity));
        // Each flag becomes a boolean by comparing it with 1, so any value other than 1 counts as
        // false; an AM/PM value of 1 gives true.
        AlarmScheduler.scheduleAlarm(
                AppContext.getContext(),
                empty,
                EditAlarmActivity.getHour(activity),
                EditAlarmActivity.getMinute(activity),
                EditAlarmActivity.getAmPm(activity) == 1,
                EditAlarmActivity.getAlarmId(activity),
                EditAlarmActivity.getLabel(activity),
                EditAlarmActivity.getVibrate(activity) == 1,
                EditAlarmActivity.getSoundOn(activity) == 1,
                EditAlarmActivity.getRingtoneUri(activity),
                EditAlarmActivity.getRepeatDays(activity),
                EditAlarmActivity.getSnooze(activity) == 1
        );
        // Reached only when saving and scheduling both return normally.
        activity.finish();
    }
}

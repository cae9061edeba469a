/*
 * Click handler for each alarm row's toggle icon; it flips the enabled flag on a new record built
 * from the bound one. Disabling cancels the alarm and snooze actions for the alarm's id. Enabling
 * shows the time left through AlarmTimeFormatter and schedules the alarm through AlarmScheduler.
 * The new record is then saved through ClockDao and the list is reloaded.
 */
package com.galvevex;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class AlarmToggleListener implements View.OnClickListener {
    final AlarmAdapter adapter;
    final SettingsRecord alarm;

    AlarmToggleListener(AlarmAdapter adapter, SettingsRecord alarm) {
        this.adapter = adapter;
        this.alarm = alarm;
    }

    @Override
    public void onClick(View view) {
        // Changes go to a new record, so the bound record keeps its old enabled value, which the
        // branch below reads.
        SettingsRecord settingsRecord = new SettingsRecord(alarm);
        if (alarm.getEnabled() == 1) {
            settingsRecord.setEnabled(0);
            // Cancels under two action strings for the same id: the alarm action and the snooze
            // action.
            AlarmScheduler.cancelAlarm(AppContext.getContext(), "com.lorvirio.clock.free.easy.clock.alarm.action", settingsRecord.getId());
            AlarmScheduler.cancelAlarm(AppContext.getContext(), "com.lorvirio.clock.free.easy.clock.snooze.action", settingsRecord.getId());
        } else {
            settingsRecord.setEnabled(1);
            // isOnce is true when no repeat days are selected.
            boolean isOnce = TextUtils.isEmpty(alarm.getRepeatDays());
            String untilAlarm = AlarmTimeFormatter.formatTimeUntilAlarm(alarm.getAmPm() == 1,
                    alarm.getHour(), alarm.getMinute(),
                    alarm.getRepeatDays());
            // Shows the time left before scheduling, using the same hour, minute and amPm fields.
            Toast.makeText(AppContext.getContext(), untilAlarm, Toast.LENGTH_SHORT).show();
            AlarmScheduler.scheduleAlarm(AppContext.getContext(),
                    isOnce,
                    alarm.getHour(),
                    alarm.getMinute(),
                    alarm.getAmPm() == 1, alarm.getId(),
                    alarm.getLabel(),
                    alarm.getVibration() == 1,
                    alarm.getSound() == 1,
                    alarm.getSoundUri(),
                    alarm.getRepeatDays(),
                    alarm.getSnooze() == 1);
        }
        // The save happens after scheduling or cancelling, in both branches.
        ClockDao.getInstance().saveAlarm(settingsRecord);
        // Reloading rebinds every row from the stored records, so the icon and colors show the new
        // enabled value.
        adapter.owner.reloadAlarms();
    }
}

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
        // The copy is changed and saved, and the bound record is left as is until the reload.
        SettingsRecord settingsRecord = new SettingsRecord(alarm);
        if (alarm.getCount() == 1) {
            settingsRecord.setCount(0);
            AlarmScheduler.cancelAlarm(AppContext.getContext(), "com.lorvirio.clock.free.easy.clock.alarm.action", settingsRecord.getId());
            AlarmScheduler.cancelAlarm(AppContext.getContext(), "com.lorvirio.clock.free.easy.clock.snooze.action", settingsRecord.getId());
        } else {
            settingsRecord.setCount(1);
            // isOnce is true when the title, which holds the selected days, is empty.
            boolean isOnce = TextUtils.isEmpty(alarm.getTitle());
            String untilAlarm = AlarmTimeFormatter.formatTimeUntilAlarm(alarm.getMode() == 1,
                    alarm.getKind(), alarm.getLevel(),
                    alarm.getTitle());
            // Shows the time left before scheduling, using the same hour, minute and mode fields.
            Toast.makeText(AppContext.getContext(), untilAlarm, Toast.LENGTH_SHORT).show();
            AlarmScheduler.scheduleAlarm(AppContext.getContext(),
                    isOnce,
                    alarm.getKind(),
                    alarm.getLevel(),
                    alarm.getMode() == 1, alarm.getId(),
                    alarm.getSummary(),
                    alarm.getPriority() == 1,
                    alarm.getStatus() == 1,
                    alarm.getNote(),
                    alarm.getTitle(),
                    alarm.getTotal() == 1);
        }
        // Saved after the cancel or schedule. The reload then rebinds every row from the stored
        // data.
        ClockDao.getInstance().saveAlarm(settingsRecord);
        adapter.owner.reloadAlarms();
    }
}

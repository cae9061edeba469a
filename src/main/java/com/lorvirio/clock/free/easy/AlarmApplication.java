/*
 * Runs once per process start and prepares the app before any screen. It hands the context to
 * AppContext, configures StartupManager with OpenNowActivity and starts its modules in sequence,
 * stores the default ringtone and turns the alarm volume up. It then registers receivers for the
 * alarm and snooze actions. On a launch where the preferences mark default alarms as pending, it
 * saves a weekday alarm and a weekend alarm once.
 */
package com.lorvirio.clock.free.easy;

import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.text.TextUtils;

import com.lorvirio.clock.activity.OpenNowActivity;
import com.lorvirio.clock.core.SnoozeReceiver;
import com.galvevex.AlarmPreferences;
import com.galvevex.AlarmReceiver;
import com.galvevex.AppContext;
import com.galvevex.BaseApplication;
import com.galvevex.ClockDao;
import com.galvevex.DeviceUtils;
import com.galvevex.RingtoneUtils;
import com.galvevex.SettingsRecord;
import com.galvevex.StartupConfig;
import com.galvevex.StartupManager;

/**
 * Application entry point: sets up startup services, alarm receivers and default alarms.
 */
public class AlarmApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.setContext(this);
        StartupManager.init(this, false);
        StartupConfig flowConfig = StartupManager.applyConfig(this, StartupManager.newConfig(this)
                .setActivityClass(OpenNowActivity.class)
                .setFlag(false));
        StartupManager.applyConfig(this, flowConfig);
        StartupManager.startSecondModule(this, flowConfig);
        StartupManager.startThirdModule(this, flowConfig);
        StartupManager.startFourthModule(this, flowConfig);
        StartupManager.startFifthModule(this, flowConfig);
        StartupManager.startSixthModule(this, flowConfig);
        StartupManager.startSeventhModule(this, flowConfig);
        StartupManager.startEighthModule(this, flowConfig);
        StartupManager.startNinthModule(this, flowConfig);
        StartupManager.startTenthModule(this, flowConfig);
        StartupManager.startEleventhModule(this, flowConfig);
        StartupManager.startTwelfthModule(this, flowConfig);
        String ringtonePath = RingtoneUtils.getDefaultRingtonePath();
        // The timer sound is switched on only when a default ringtone path exists.
        if (TextUtils.isEmpty(ringtonePath)) {
            AlarmPreferences.getInstance().setTimerSoundOn(false);
        } else {
            AlarmPreferences.getInstance().setTimerSoundOn(true);
        }
        // The path is stored even when empty, matching the timer sound being off.
        AlarmPreferences.getInstance().setRingtoneUri(ringtonePath);
        DeviceUtils.setMaxAlarmVolume();
        try {
            // Receivers are registered in code against these action strings, and a registration
            // failure is ignored so startup continues.
            registerReceiver(new AlarmReceiver(), new IntentFilter("com.lorvirio.clock.free.easy.clock.alarm.action"));
        } catch (Throwable t) {
        }
        try {
            registerReceiver(new SnoozeReceiver(), new IntentFilter("com.lorvirio.clock.free.easy.clock.snooze.action"));
        } catch (Throwable t) {
        }

        // The pending flag ensures these alarms are written only once and not on every launch.
        if (AlarmPreferences.getInstance().isDefaultAlarmsPending()) {
            String defaultTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString();
            // The two records differ in their first argument (1 and 2), their day list
            // ("1,2,3,4,5" and "6,7") and the two numbers after it (8, 0 and 9, 30).
            SettingsRecord weekdayAlarm = new SettingsRecord(
                    1,
                    "1,2,3,4,5",
                    8,
                    0,
                    0,
                    "",
                    1,
                    1,
                    defaultTone,
                    0,
                    1
            );
            SettingsRecord weekendAlarm = new SettingsRecord(
                    2,
                    "6,7",
                    9,
                    30,
                    0,
                    "",
                    1,
                    1,
                    defaultTone,
                    0,
                    1
            );
            ClockDao.getInstance().saveAlarm(weekdayAlarm);
            ClockDao.getInstance().saveAlarm(weekendAlarm);
            // The flag is cleared only after both saves return. If a save throws, the flag stays
            // set and seeding is tried again on the next launch.
            AlarmPreferences.getInstance().clearDefaultAlarmsPending();
        }
    }

}

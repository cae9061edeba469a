package com.galvevex;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lorvirio.clock.activity.ClockAlarmActivity;
import com.lorvirio.clock.service.TimerService;

public final class AlarmTimerHandler extends Handler {

	public AlarmTimerHandler(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		int remainingSeconds = AlarmPreferences.getInstance().getTimerSeconds();
		boolean timerStarted = AlarmPreferences.getInstance().isTimerStarted();

		// Message 1 ticks once a second while the timer is started and its seconds are above zero.
		// Each tick lowers the seconds by one, but only when timerRunning equals 1.
		if (1 == msg.what && timerStarted && remainingSeconds > 0) {
			if (AlarmPreferences.getInstance().getTimerRunning() == 1) {
				Intent tick = new Intent(AlarmKeys.timerTickAction);
				AppContext.getContext().sendBroadcast(tick);

				AlarmPreferences.getInstance().setTimerSeconds(remainingSeconds - 1);
			}
			// Removing pending 1s before posting keeps at most one tick queued.
			TimerService.getHandler().removeMessages(1);
			TimerService.getHandler().sendEmptyMessageDelayed(1, 1000);

		} else if (timerStarted) {
			// Runs when the seconds have reached zero or the message is not 1. Clearing the flag
			// first means the activity is launched once per flag.
			TimerService.getHandler().removeMessages(1);
			AlarmPreferences.getInstance().setTimerStarted(false);
			boolean soundOn = AlarmPreferences.getInstance().isTimerSoundOn();
			boolean vibrate = AlarmPreferences.getInstance().isTimerVibrate();
			String ringtone = AlarmPreferences.getInstance().getRingtoneUri();
			Intent intent = new Intent(AppContext.getContext(), ClockAlarmActivity.class);
			intent.putExtra(AlarmKeys.extraLabel, "");
			intent.putExtra(AlarmKeys.extraSound, soundOn);
			intent.putExtra(AlarmKeys.extraVibrate, vibrate);
			intent.putExtra(AlarmKeys.extraSongUrl, ringtone);
			intent.putExtra(AlarmKeys.extraCanSnooze, false);
			// NEW_TASK is required because the start comes from the application context, not an
			// activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppContext.getContext().startActivity(intent);
		}
	}
}

/*
 * Singleton front for six on/off alarm switches: sound, vibrate, snooze, notification, repeat and
 * daily. Each is saved through PreferenceUtils under its AlarmKeys key and read back with a
 * default of false, so an unset switch reads as off.
 */
package com.galvevex;

public class AlarmToggles {

	private static AlarmToggles instance;

	private AlarmToggles() {

	}

	/**
	 * Holds no values of its own, so every instance call reads whatever PreferenceUtils last
	 * stored.
	 */
	public static AlarmToggles getInstance() {
		if (instance == null) {
			instance = new AlarmToggles();
		}
		return instance;
	}

	public void setVibrate(boolean enable) {
		PreferenceUtils.saveBoolean(AlarmKeys.vibrateEnabled, enable);
	}

	public boolean isSound(){
		return PreferenceUtils.getBoolean(AlarmKeys.soundEnabled, false);
	}
	


	public void setSound(boolean enable) {
		PreferenceUtils.saveBoolean(AlarmKeys.soundEnabled, enable);
	}


	public void setSnooze(boolean enable) {
		PreferenceUtils.saveBoolean(AlarmKeys.snoozeEnabled, enable);
	}
	public boolean isVibrate() {
		return PreferenceUtils.getBoolean(AlarmKeys.vibrateEnabled, false);
	}

	public void setDaily(boolean enable) {
		PreferenceUtils.saveBoolean(AlarmKeys.dailyEnabled, enable);
	}

	public boolean isRepeat() {
		return PreferenceUtils.getBoolean(AlarmKeys.repeatEnabled, false);
	}

	public void setRepeat(boolean enable) {
		PreferenceUtils.saveBoolean(AlarmKeys.repeatEnabled, enable);
	}

	public boolean isShowNotify() {
		return PreferenceUtils.getBoolean(AlarmKeys.showNotifyEnabled, false);
	}

	public boolean isDaily() {
		return PreferenceUtils.getBoolean(AlarmKeys.dailyEnabled, false);
	}

	public void setShowNotify(boolean enable) {
		PreferenceUtils.saveBoolean(AlarmKeys.showNotifyEnabled, enable);
	}
	
	public boolean isSnooze(){
		return PreferenceUtils.getBoolean(AlarmKeys.snoozeEnabled, false);
	}

}

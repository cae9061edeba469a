/*
 * Offers typed getters and setters for timer, ringtone, intro and first-run settings. Each one
 * reads or writes a single AlarmKeys key through PreferenceUtils, and the class holds no state
 * beyond its lazily created singleton.
 */
package com.galvevex;

/**
 * Singleton wrapper over app preferences. Defaults when unset: timerRunning 1, timerSeconds 0,
 * and true for timerVibrate, timerSoundOn, firstMainLaunch and defaultAlarmsPending.
 */
public class AlarmPreferences {

	private static AlarmPreferences instance;

	private AlarmPreferences() {

	}

	public static AlarmPreferences getInstance() {
		if (instance == null) {
			instance = new AlarmPreferences();
		}
		return instance;
	}


	public String getRingtoneUri() {
		// Returns the empty string, not null, when nothing was saved, so callers must test for
		// emptiness.
		return PreferenceUtils.getString(AlarmKeys.ringtoneUri, "");
	}

	/**
	 * One-way: nothing in this class writes false back, so once set, isHasShownIntro stays true.
	 */
	public void setHasShownIntro() {
		PreferenceUtils.saveBoolean(AlarmKeys.hasShownIntro, true);
	}

	public void setTimerVibrate(boolean timerVibrate) {
		PreferenceUtils.saveBoolean(AlarmKeys.timerVibrate, timerVibrate);
	}

	/**
	 * Stored as an int, unlike the boolean timerStarted; no particular values carry a meaning in
	 * this class.
	 */
	public void setTimerRunning(int timerRunning) {
		PreferenceUtils.saveInt(AlarmKeys.timerRunning, timerRunning);
	}

	public void setTimerSeconds(int timerSeconds) {
		PreferenceUtils.saveInt(AlarmKeys.timerSeconds, timerSeconds);
	}

	public void setRingtoneUri(String uri) {
		PreferenceUtils.saveString(AlarmKeys.ringtoneUri, uri);

	}

	public void setTimerStarted(boolean timerStarted) {
		PreferenceUtils.saveBoolean(AlarmKeys.timerStarted, timerStarted);
	}

	/**
	 * Stores false. isFirstMainLaunch returns true only while this key is unset or true.
	 */
	public void clearFirstMainLaunch() {
		PreferenceUtils.saveBoolean(AlarmKeys.firstMainLaunch, false);
	}

	public boolean isTimerVibrate() {
		return PreferenceUtils.getBoolean(AlarmKeys.timerVibrate, true);
	}


	public boolean isTimerSoundOn() {
		return PreferenceUtils.getBoolean(AlarmKeys.timerSoundOn, true);
	}

	public void setTimerSoundOn(boolean timerSoundOn) {
		PreferenceUtils.saveBoolean(AlarmKeys.timerSoundOn, timerSoundOn);
	}



	public boolean isHasShownIntro() {
		return PreferenceUtils.getBoolean(AlarmKeys.hasShownIntro, false);
	}

	public int getTimerRunning() {
		return PreferenceUtils.getInt(AlarmKeys.timerRunning, 1);
	}

	public int getTimerSeconds() {
		return PreferenceUtils.getInt(AlarmKeys.timerSeconds, 0);
	}

	public boolean isDefaultAlarmsPending() {
		return PreferenceUtils.getBoolean(AlarmKeys.defaultAlarmsPending, true);
	}

	public boolean isFirstMainLaunch() {
		return PreferenceUtils.getBoolean(AlarmKeys.firstMainLaunch, true);
	}

	/**
	 * One-way like clearFirstMainLaunch: no setter here writes true again.
	 */
	public void clearDefaultAlarmsPending() {
		PreferenceUtils.saveBoolean(AlarmKeys.defaultAlarmsPending, false);
	}

	/**
	 * Unlike timerVibrate and timerSoundOn, this timer flag defaults to false.
	 */
	public boolean isTimerStarted() {
		return PreferenceUtils.getBoolean(AlarmKeys.timerStarted, false);
	}

}

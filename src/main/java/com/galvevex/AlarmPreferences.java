package com.galvevex;

/**
 * Singleton wrapper over app preferences. Defaults when unset: 1 snooze minute, volume 0, and true
 * for showTips, autoRotate, welcomeShown and ratingPrompt.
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
		return PreferenceUtils.getString2(AlarmKeys.ringtoneUri, "");
	}

	public void setHasShownIntro() {
		PreferenceUtils.saveBoolean(AlarmKeys.hasShownIntro, true);
	}

	public void setShowTips(boolean show) {
		PreferenceUtils.saveBoolean(AlarmKeys.showTips, show);
	}

	public void setSnoozeMinutes(int minutes) {
		PreferenceUtils.saveInt(AlarmKeys.snoozeMinutes, minutes);
	}

	public void setVolumeLevel(int level) {
		PreferenceUtils.saveInt(AlarmKeys.volumeLevel, level);
	}

	public void setRingtoneUri(String uri) {
		PreferenceUtils.saveString(AlarmKeys.ringtoneUri, uri);

	}

	public void setFullScreen(boolean fullScreen) {
		PreferenceUtils.saveBoolean(AlarmKeys.fullScreen, fullScreen);
	}

	/**
	 * Stores false. isWelcomeShown returns true only while this key is unset or true.
	 */
	public void setWelcomeShown() {
		PreferenceUtils.saveBoolean(AlarmKeys.welcomeShown, false);
	}

	public boolean isShowTips() {
		return PreferenceUtils.getBoolean2(AlarmKeys.showTips, true);
	}


	public boolean isAutoRotate() {
		return PreferenceUtils.getBoolean2(AlarmKeys.autoRotate, true);
	}

	public void setAutoRotate(boolean autoRotate) {
		PreferenceUtils.saveBoolean(AlarmKeys.autoRotate, autoRotate);
	}



	public boolean isHasShownIntro() {
		return PreferenceUtils.getBoolean2(AlarmKeys.hasShownIntro, false);
	}

	public int getSnoozeMinutes() {
		return PreferenceUtils.getInt2(AlarmKeys.snoozeMinutes, 1);
	}

	public int getVolumeLevel() {
		return PreferenceUtils.getInt2(AlarmKeys.volumeLevel, 0);
	}

	public boolean isRatingPrompt() {
		return PreferenceUtils.getBoolean2(AlarmKeys.ratingPrompt, true);
	}

	public boolean isWelcomeShown() {
		return PreferenceUtils.getBoolean2(AlarmKeys.welcomeShown, true);
	}

	public void clearRatingPrompt() {
		PreferenceUtils.saveBoolean(AlarmKeys.ratingPrompt, false);
	}

	public boolean isFullScreen() {
		return PreferenceUtils.getBoolean2(AlarmKeys.fullScreen, false);
	}

}

package com.galvevex;

import android.content.Context;
import android.content.SharedPreferences;

@SuppressWarnings("ALL")
public class PreferenceUtils {

	/**
	 * method saveInt<br/>
	 * save integer
	 *
	 * @param key
	 * @param value
	 */
	public static void saveInt(String key, int value) {
		// apply() updates the in-memory value at once and writes to disk later, reporting no
		// failure.
		getPrefs().edit().putInt(key, value).apply();
	}

	/**
	 * method saveString<br/>
	 * save string
	 *
	 * @param key
	 * @param value
	 */
	public static void saveString(String key, String value) {
		getPrefs().edit().putString(key, value).apply();
	}

	/**
	 * method saveBoolean<br/>
	 * save boolean
	 *
	 * @param key
	 * @param value
	 */
	public static void saveBoolean(String key, boolean value) {
		getPrefs().edit().putBoolean(key, value).apply();
	}

	/**
	 * method getInt<br/>
	 * Get integer saved by shared preferences.
	 *
	 * @param key
	 * @param defValue
	 * @return
	 */
	public static int getInt(String key, int defValue) {
		// SharedPreferences throws ClassCastException if the key holds a value of another type.
		return getPrefs().getInt(key, defValue);
	}

	/**
	 * Every key lives in one private file named by AlarmKeys.preferencesFileName.
	 */
	private static SharedPreferences getPrefs() {
		return com.galvevex.AppContext.getContext().getSharedPreferences(AlarmKeys.preferencesFileName, Context.MODE_PRIVATE);
	}

	/**
	 * method getString<br/>
	 * Get the string saved through shared preferences.
	 *
	 * @param key
	 * @param defValue
	 * @return
	 */
	public static String getString(String key, String defValue) {
		return getPrefs().getString(key, defValue);
	}

	/**
	 * method getBoolean<br/>
	 * Get the boolean saved through shared preferences.
	 *
	 * @param key
	 * @param defValue
	 * @return
	 */

	public static boolean getBoolean(String key, boolean defValue) {
		return getPrefs().getBoolean(key, defValue);
	}

}

/*
 * Turns the app's day codes, "1" for Monday through "7" for Sunday, into display text.
 * getRepeatDescription reads a comma-separated code list and returns a whole-week phrase, a
 * weekend or weekday phrase, slash-joined day names or one short day name. getDayName and
 * getShortDayName map single codes. getTodayCode gives today's code in the same scheme.
 */
package com.galvevex;

import android.text.TextUtils;

import com.lorvirio.clock.free.easy.R;

import java.util.Calendar;

public class WeekdayUtils {

	/**
	 * method getDayName<br/>
	 * returns the name of the day corresponding to the number.
	 *
	 * @param day
	 * @return
	 */
	public static String getDayName(String day) {
		// Any code other than "1" to "6", including "7", falls through to string f3. A null day
		// throws on equals.
		return day.equals("1") ? AppContext.getContext().getString(R.string.dz) :
				day.equals("2") ? AppContext.getContext().getString(R.string.gn) :
						day.equals("3") ? AppContext.getContext().getString(R.string.gs) :
								day.equals("4") ? AppContext.getContext().getString(R.string.gk) :
										day.equals("5") ? AppContext.getContext().getString(R.string.db) :
												day.equals("6") ? AppContext.getContext().getString(R.string.ev) :
														AppContext.getContext().getString(R.string.f3);
	}


	/**
	 * method getTodayCode<br/>
	 * it returns the today code like the days/codes specified to the app.
	 *
	 * @return
	 */
	public static String getTodayCode() {
		Calendar calendar = Calendar.getInstance();
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		String todayCode = "";
		// Calendar numbers Sunday as 1, so the codes are shifted: Sunday becomes 7 and Monday
		// becomes 1.
		if (Calendar.SUNDAY == dayOfWeek) {
			todayCode = "7";
		} else if (Calendar.MONDAY == dayOfWeek) {
			todayCode = "1";
		} else if (Calendar.TUESDAY == dayOfWeek) {
			todayCode = "2";
		} else if (Calendar.WEDNESDAY == dayOfWeek) {
			todayCode = "3";
		} else if (Calendar.THURSDAY == dayOfWeek) {
			todayCode = "4";
		} else if (Calendar.FRIDAY == dayOfWeek) {
			todayCode = "5";
		} else if (Calendar.SATURDAY == dayOfWeek) {
			todayCode = "6";
		}
		return todayCode;
	}


	/**
	 * method getShortDayName<br/>
	 * It returns the shortname of the day corresponding to the number.
	 *
	 * @param day
	 * @return
	 */
	public static String getShortDayName(String day) {
		// Uses the same fallthrough as getDayName: anything other than "1" to "6" gives d3.
		return day.equals("1") ? AppContext.getContext().getString(R.string.d1) :
				day.equals("2") ? AppContext.getContext().getString(R.string.d5) :
						day.equals("3") ? AppContext.getContext().getString(R.string.d6) :
								day.equals("4") ? AppContext.getContext().getString(R.string.d4) :
										day.equals("5") ? AppContext.getContext().getString(R.string.d0) :
												day.equals("6") ? AppContext.getContext().getString(R.string.d2) :
														AppContext.getContext().getString(R.string.d3);
	}


	/**
	 * method getRepeatDescription<br/>
	 * Returns the description corresponding to the repeat setting.
	 *
	 * @param repeat
	 * @return
	 */
	public static String getRepeatDescription(String repeat) {
		// Null or empty repeat keeps this default.
		String repeatDescription = AppContext.getContext().getString(R.string.e4);
		if (!TextUtils.isEmpty(repeat)) {
			if (repeat.contains(",")) {
				String[] list = repeat.split(",");
				// Any seven entries count as every day; their values are not checked.
				if (list.length == 7) {
					repeatDescription = AppContext.getContext().getString(R.string.cz);
				} else if (list.length == 2 && repeat.contains("6") && repeat.contains("7")) {
					repeatDescription = AppContext.getContext().getString(R.string.gu);
				} else if (list.length == 5 && repeat.contains("1") && repeat.contains("2") &&
						repeat.contains("3") && repeat.contains("4") && repeat.contains("5")) {
					repeatDescription = AppContext.getContext().getString(R.string.gt);
				} else {
					// Otherwise the full names are joined with "/" in the given order; "1,3" gives
					// the names for 1 and 3 separated by a slash.
					repeatDescription = "";
					for (int i = 0; i < list.length; i++) {
						if (i == list.length - 1) {
							repeatDescription += getDayName(list[i]);
						} else {
							repeatDescription += getDayName(list[i]) + "/";
						}
					}
				}
			} else {
				// A single code with no comma gets the short name instead of the full one.
				repeatDescription = getShortDayName(repeat);
			}

		}

		return repeatDescription;
	}
}

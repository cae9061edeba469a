/*
 * Opens the alarm database through SQLiteOpenHelper at version 1, naming it from AlarmKeys and
 * creating clockTable on first open. onUpgrade is empty, so raising the version alters no schema.
 */
package com.galvevex;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ClockDatabaseHelper extends SQLiteOpenHelper {

	private final static String databaseName = AlarmKeys.databaseName;
	private static int databaseVersion = 1;

	public ClockDatabaseHelper() {
		super(AppContext.getContext(), databaseName, null, databaseVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Apart from the autoincrement id, clockId is a plain INTEGER. ClockDao keys all its
		// queries on it.
		db.execSQL(
				"Create table if not exists clockTable (id INTEGER PRIMARY KEY AUTOINCREMENT,clockId INTEGER,clockWeek TEXT,clockHour INTEGER,clockMinute INTEGER,clockAmPm INTEGER,clockNote TEXT,clockIsVibration INTEGER,clockIsSound INTEGER,clockSoundUri TEXT, clockEnable INTEGER,clockSnooze INTEGER);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}

/*
 * Keeps alarm rows in the SQLite table clockTable through one writable database, opened in a
 * static initializer and shared by all calls. saveAlarm handles inserts and updates by checking
 * existsAlarm on the record's clockId. getAlarm, getAllAlarms and getLastId read rows back as
 * SettingsRecord objects or an id, and deleteAlarm removes rows by clockId. Every method catches
 * all Throwables and signals failure through its return value (false, null, an empty or partial
 * list, or 0) instead of throwing.
 */
package com.galvevex;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class ClockDao {

    private static ClockDatabaseHelper dbHelper;
    private static SQLiteDatabase database;

    static {
        // Runs once, on first use of ClockDao. The helper's constructor calls
        // AppContext.getContext(), so that context must exist by then. getWritableDatabase creates
        // the table on the first open. An exception here fails class initialization.
        if (dbHelper == null) {
            dbHelper = new ClockDatabaseHelper();
        }
        if (database == null) {
            database = dbHelper.getWritableDatabase();
        }
    }

    private static ClockDao instance;

    private ClockDao() {
    }

    /**
     * The eleven values bind to the column list by position. The table's autoincrement id is
     * separate from clockId. clockId carries no uniqueness constraint, so saveAlarm's existence
     * check is what keeps one row per clockId. Any SQL error yields false.
     */
    private boolean insertAlarm(int clockId, String clockWeek, int clockHour, int clockMinute, int clockAmPm, String clockNote, int isVibration, int isSound, String soundUri, int isEnable, int isSnooze) {
        boolean isSuccess = false;
        try {
            database.execSQL("insert into clockTable(clockId,clockWeek,clockHour,clockMinute,clockAmPm,clockNote,clockIsVibration,clockIsSound,clockSoundUri,clockEnable,clockSnooze) values(?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{clockId, clockWeek, clockHour, clockMinute, clockAmPm, clockNote, isVibration, isSound, soundUri, isEnable, isSnooze});
            isSuccess = true;
        } catch (Throwable e) {
        }
        return isSuccess;
    }

    public static ClockDao getInstance() {
        if (instance == null) {
            instance = new ClockDao();
        }
        return instance;
    }

    /**
     * clockId is bound last to match the where clause. Every row with that clockId is updated.
     * With no match it still returns true, since execSQL reports no row count.
     */
    private boolean updateAlarm(int clockId, String clockWeek, int clockHour, int clockMinute, int clockAmPm, String clockNote, int isVibration, int isSound, String soundUri, int isEnable, int isSnooze) {
        boolean isSuccess = false;
        try {
            database.execSQL("update clockTable set clockWeek = ?,clockHour = ?,clockMinute = ?,clockAmPm = ?,clockNote = ?,clockIsVibration = ?,clockIsSound = ?,clockSoundUri = ?,clockEnable = ?,clockSnooze=? where clockId =?",
                    new Object[]{clockWeek, clockHour, clockMinute, clockAmPm, clockNote, isVibration, isSound, soundUri, isEnable, isSnooze, clockId});
            isSuccess = true;
        } catch (Throwable e) {
        }
        return isSuccess;
    }

    /**
     * Returns true only when the query succeeds and finds at least one row. A query error counts
     * as not existing.
     */
    private boolean existsAlarm(int clockId) {
        Cursor cursor = null;
        boolean isExists = true;
        try {
            cursor = database.rawQuery("select clockId from clockTable where clockId =?", new String[]{clockId + ""});
            if (cursor.getCount() <= 0){
                isExists = false;
            }
        } catch (Throwable e) {
            isExists = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExists;
    }

    public ArrayList<SettingsRecord> getAllAlarms() {
        ArrayList<SettingsRecord> list = new ArrayList<SettingsRecord>();

        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select clockId,clockWeek,clockHour,clockMinute,clockAmPm,clockNote,clockIsVibration,clockIsSound,clockSoundUri,clockEnable,clockSnooze from clockTable", null);
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so the order of the select list does not matter
                // here.
                int clockId = cursor.getInt(cursor.getColumnIndex("clockId"));
                String clockWeek = cursor.getString(cursor.getColumnIndex("clockWeek"));
                int clockHour = cursor.getInt(cursor.getColumnIndex("clockHour"));
                int clockMinute = cursor.getInt(cursor.getColumnIndex("clockMinute"));
                String clockNote = cursor.getString(cursor.getColumnIndex("clockNote"));
                int clockIsVibration = cursor.getInt(cursor.getColumnIndex("clockIsVibration"));
                int clockIsSound = cursor.getInt(cursor.getColumnIndex("clockIsSound"));
                String clockSoundUrl = cursor.getString(cursor.getColumnIndex("clockSoundUri"));
                int clockEnable = cursor.getInt(cursor.getColumnIndex("clockEnable"));
                int clockSnooze = cursor.getInt(cursor.getColumnIndex("clockSnooze"));
                int clockAmPm = cursor.getInt(cursor.getColumnIndex("clockAmPm"));
                SettingsRecord settingsRecord = new SettingsRecord(clockId,
                        clockWeek,
                        clockHour,
                        clockMinute,
                        clockAmPm,
                        clockNote,
                        clockIsVibration,
                        clockIsSound,
                        clockSoundUrl,
                        clockEnable,
                        clockSnooze);
                list.add(settingsRecord);
            }

        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Empty when the table is empty or the query fails before the first row. Rows come in
        // whatever order SQLite returns, since there is no order by.
        return list;
    }

    public boolean deleteAlarm(int clockId) {
        boolean isSuccess = true;
        try {
            // Removes every row with this clockId and returns true even when none matched. It
            // returns false only when execSQL throws.
            database.execSQL("delete from clockTable where clockId = ?", new Object[]{clockId});
        } catch (Throwable e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    public SettingsRecord getAlarm(int clockId) {
        SettingsRecord settingsRecord = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select clockId,clockWeek,clockHour,clockMinute,clockAmPm,clockNote,clockIsVibration,clockIsSound,clockSoundUri,clockEnable,clockSnooze from clockTable where clockId =?", new String[]{clockId + ""});
            // With no matching row, the cursor stays before the first row, the next getInt throws
            // into the catch, and the method returns null. With duplicate clockIds, only the first
            // row returned is used.
            cursor.moveToNext();

            int rowClockId = cursor.getInt(cursor.getColumnIndex("clockId"));
            String clockWeek = cursor.getString(cursor.getColumnIndex("clockWeek"));
            int clockHour = cursor.getInt(cursor.getColumnIndex("clockHour"));
            int clockMinute = cursor.getInt(cursor.getColumnIndex("clockMinute"));
            String clockNote = cursor.getString(cursor.getColumnIndex("clockNote"));
            int clockIsVibration = cursor.getInt(cursor.getColumnIndex("clockIsVibration"));
            int clockIsSound = cursor.getInt(cursor.getColumnIndex("clockIsSound"));
            String clockSoundUrl = cursor.getString(cursor.getColumnIndex("clockSoundUri"));
            int clockEnable = cursor.getInt(cursor.getColumnIndex("clockEnable"));
            int clockSnooze = cursor.getInt(cursor.getColumnIndex("clockSnooze"));
            int clockAmPm = cursor.getInt(cursor.getColumnIndex("clockAmPm"));
            settingsRecord = new SettingsRecord(rowClockId,
                    clockWeek,
                    clockHour,
                    clockMinute,
                    clockAmPm,
                    clockNote,
                    clockIsVibration,
                    clockIsSound,
                    clockSoundUrl,
                    clockEnable,
                    clockSnooze);
        } catch (Throwable e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return settingsRecord;
    }

    /**
     * The getters feed the columns by position; getLabel becomes clockNote. Reordering the
     * arguments moves data into the wrong columns.
     */
    public boolean saveAlarm(SettingsRecord record) {
        boolean isSuccess = false;
        // If existsAlarm hits an error it reports false, and this call inserts instead of
        // updating.
        if (existsAlarm(record.getId())) {
            isSuccess = updateAlarm(record.getId(),
                    record.getRepeatDays(),
                    record.getHour(),
                    record.getMinute(),
                    record.getAmPm(),
                    record.getLabel(),
                    record.getVibration(),
                    record.getSound(),
                    record.getSoundUri(),
                    record.getEnabled(),
                    record.getSnooze());
        } else {
            isSuccess = insertAlarm(record.getId(),
                    record.getRepeatDays(),
                    record.getHour(),
                    record.getMinute(),
                    record.getAmPm(),
                    record.getLabel(),
                    record.getVibration(),
                    record.getSound(),
                    record.getSoundUri(),
                    record.getEnabled(),
                    record.getSnooze());

        }
        return isSuccess;
    }

    /**
     * Returns the highest clockId. It returns 0 when the table is empty, since getInt on a cursor
     * before its first row throws into the catch, and also when the query fails.
     */
    public int getLastId() {
        int lastId = 0;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select clockId from clockTable order by clockId desc", null);
            cursor.moveToNext();
            lastId = cursor.getInt(cursor.getColumnIndex("clockId"));
        } catch (Throwable e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return lastId;
    }
}

/*
 * Shared fixtures. AlarmSounds is a content provider that answers every query with the same two
 * alarm sound rows. The two helpers undo state the app keeps in singletons and static fields,
 * which Robolectric carries from one test to the next. Tests register the provider themselves and
 * call the helpers from their @After methods.
 */
package com.galvevex;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.lorvirio.clock.service.TimerService;

import org.robolectric.util.ReflectionHelpers;

/**
 * Test helpers for state that outlives one test, since Robolectric keeps static state, and the
 * media store's alarm sounds.
 */
public final class TestSupport {

    /** Path of the first alarm sound AlarmSounds lists. */
    public static final String BEEP = "/system/media/audio/alarms/Morning_Beep.ogg";

    private TestSupport() {
    }

    /** MediaStore's alarm sounds, as the device would list them. */
    public static class AlarmSounds extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row values fill the caller's projection by position: an id, a path, then a
            // title. addRow throws if the projection does not have exactly three columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            // BEEP is put in the first row, which is why it is the first sound listed.
            cursor.addRow(new Object[]{7, BEEP, "Morning Beep"});
            cursor.addRow(new Object[]{8, "/system/media/audio/alarms/Chime.ogg", "Chime"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Deletes every stored alarm, so the next test starts from the application's defaults.
     */
    public static void clearAlarms() {
        // Each alarm is deleted by its id through the same ClockDao singleton that listed it.
        for (SettingsRecord alarm : ClockDao.getInstance().getAllAlarms()) {
            ClockDao.getInstance().deleteAlarm(alarm.getId());
        }
    }

    /**
     * Drops queued ticks and the shared tick handler, so the next test starts with no timer.
     */
    public static void resetTimerService() {
        // Queued messages are removed from the current handler before the static field is set to
        // null through reflection, so none of them run after the reset.
        TimerService.getHandler().removeMessages(1);
        ReflectionHelpers.setStaticField(TimerService.class, "handler", null);
    }
}

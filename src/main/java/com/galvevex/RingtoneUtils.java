/*
 * Helpers for ringtone files. One finds the file path of the system default alarm sound, one turns
 * a path into a display title, and one is a digit check that chooses how a content URI is
 * resolved.
 */
package com.galvevex;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;

public class RingtoneUtils {

    /**
     * Returns whether every character of the string is a digit.
     */
    public static boolean isNumeric(String str) {
        // An empty string has no characters that can fail the check, so it returns true.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Get the default alarm ringtone path.
     *
     * @return ringtone path.
     */
    public static String getDefaultRingtonePath() {
        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        String filePath = "";
        try {
            String scheme = ringtoneUri.getScheme();
            if (scheme == null) {
                // With no scheme or the file scheme, the URI path is used as the file path.
                filePath = ringtoneUri.getPath();
            } else if ("file".equals(scheme)) {
                filePath = ringtoneUri.getPath();
            } else if ("content".equals(scheme)) {
                String riStr = ringtoneUri.toString();
                // The last character of the URI decides which of the two lookups below is used.
                String lastNumber = riStr.substring(riStr.length() - 1, riStr.length());

                Cursor cursor = AppContext.getContext().getContentResolver().query(ringtoneUri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {

                        cursor.getColumnNames();
                        if (isNumeric(lastNumber)) {
                            // The URI ends in a digit, so the _data column of its first row is
                            // taken as the path.
                            filePath = cursor.getString(cursor.getColumnIndex("_data"));
                        } else {
                            // Otherwise column 2 of the first row is read as another URI, and the
                            // first row of that URI supplies _data.
                            String mediaUri = cursor.getString(2);
                            Cursor mediaCursor = AppContext.getContext().getContentResolver().query(Uri.parse(mediaUri), null, null, null, null);
                            if (mediaCursor != null) {
                                if (mediaCursor.moveToFirst()) {
                                    filePath = mediaCursor.getString(mediaCursor.getColumnIndex("_data"));

                                }

                                mediaCursor.close();
                            }
                        }

                    }
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Returns an empty string when nothing matches or when any step throws, including for a
        // null default URI.
        return filePath;

    }

    /**
     * getTitleFromPath get title from path.
     *
     * @param filePath file path.
     * @return title.
     */
    public static String getTitleFromPath(String filePath) {
        String title = "";
        try {
            // For example, /media/alarms/Morning_Bell.ogg gives "Morning Bell". A path with no dot
            // after its last slash throws and leaves the title empty.
            title = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf(".")).replace("_", " ");
        } catch (Throwable ignored) {
        }
        return title;

    }
}

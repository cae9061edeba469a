/*
 * Builds the ringtone choice list. The first entry uses string e7 with an empty path. It is
 * followed by every internal audio file whose IS_ALARM is not 0, in ascending _ID order, each as
 * its title paired with its file path.
 */
package com.galvevex;

import android.database.Cursor;
import android.provider.MediaStore;

import com.lorvirio.clock.free.easy.R;

import java.util.ArrayList;

public class RingtoneListLoader {
    public static ArrayList<NamedValue> loadRingtones() {
        ArrayList<NamedValue> list = new ArrayList<NamedValue>();
        // This entry is always first and is the only one with an empty path.
        list.add(new NamedValue(AppContext.getContext().getString(R.string.e7), ""));

        Cursor cursor = AppContext.getContext().getContentResolver().query(
                MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.TITLE
                },
                MediaStore.Audio.Media.IS_ALARM + " != ?",
                new String[]{"0"},
                MediaStore.Audio.Media._ID + " asc");
        if (cursor != null) {

            while (cursor.moveToNext()) {

                // The column indexes follow the projection: 1 is DATA and 2 is TITLE.
                String title = cursor.getString(2);
                String ringtonPath = cursor.getString(1);

                NamedValue value = new NamedValue(title, ringtonPath);
                list.add(value);
            }
            // When the query returns null, only the first entry is returned.
            cursor.close();
        }
        return list;
    }
}

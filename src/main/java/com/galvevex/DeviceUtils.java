/*
 * Static helpers that read or change device state through the application context from AppContext.
 * They cover alarm volume, screen width, dp-to-pixel conversion, network availability and status
 * bar height.
 */
package com.galvevex;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

@SuppressWarnings("ALL")
public class DeviceUtils {

    public static void setMaxAlarmVolume() {
        AudioManager audioManager = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        int maxLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        // Flag 0 sets the alarm stream to its maximum without showing volume UI or playing a
        // sound.
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxLevel, 0);
    }

    public static int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Reads the metrics of the default display, so the width is in pixels for its current
        // orientation.
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int dpToPx(float dp) {
        float density = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5, which casts to 5 rather than 4.
        return (int) (dp * density + 0.5f);
    }

    public static boolean isNetworkAvailable() {
        if (AppContext.getContext() != null) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null) {
                // With no active network this returns false; otherwise it returns whether that
                // network reports itself available.
                return netInfo.isAvailable();
            }
        }
        return false;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // Below KitKat no lookup is done and the result stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int resourceId =
                    AppContext.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            // The platform dimen status_bar_height is found by name; an id of 0 means it was not
            // found, which leaves 0.
            if (resourceId > 0) {
                result = AppContext.getContext().getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }
}

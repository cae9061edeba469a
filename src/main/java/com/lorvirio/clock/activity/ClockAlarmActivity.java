/*
 * Reads the alarm's settings from the starting intent once in onCreate, then starts a looping
 * sound and a vibrate thread that both run until onDestroy. The thread is a
 * ClockAlarmVibrateRunnable given this activity, and it reaches the vibrator and the stopped flag
 * only through the two static accessors. Snooze hands the same five settings to
 * AlarmScheduler.scheduleSnooze and closes the screen. Closing is left to ClockAlarmCloseListener.
 */
package com.lorvirio.clock.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvirio.clock.free.easy.R;
import com.galvevex.AlarmKeys;
import com.galvevex.AlarmScheduler;
import com.galvevex.ClockAlarmCloseListener;
import com.galvevex.ClockAlarmVibrateRunnable;
import com.galvevex.ImmersiveActivity;

/**
 * Ringing screen: shows the alarm's label, plays its sound on the alarm stream and vibrates as the
 * extras say, and offers snooze when the alarm's snooze value is set.
 */
public class ClockAlarmActivity extends ImmersiveActivity {
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;
    /**
     * Written on the main thread in onDestroy and read from the vibrate thread, so it is volatile
     * to make the change visible to that loop.
     */
    private volatile boolean stopped;

    private int clockId;
    private String label;
    private boolean isVibration;
    private boolean isSound;
    private String songUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clock_alarm);
        // A missing id extra reads as 0, and label and songUrl may be null; the sound branch below
        // treats a null or empty songUrl as no sound.
        clockId = getIntent().getIntExtra(AlarmKeys.extraClockId, 0);
        label = getIntent().getStringExtra(AlarmKeys.extraLabel);
        isVibration = getIntent().getBooleanExtra(AlarmKeys.extraVibrate, false);
        isSound = getIntent().getBooleanExtra(AlarmKeys.extraSound, false);
        songUrl = getIntent().getStringExtra(AlarmKeys.extraSongUrl);

        ((TextView) findViewById(R.id.alarm_label)).setText(label);
        findViewById(R.id.alarm_close).setOnClickListener(new ClockAlarmCloseListener(this));
        View snoozeButton = findViewById(R.id.alarm_snooze);
        if (getIntent().getBooleanExtra(AlarmKeys.extraCanSnooze, false)) {
            snoozeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlarmScheduler.scheduleSnooze(ClockAlarmActivity.this, clockId, label, isVibration, isSound, songUrl);
                    finish();
                }
            });
        } else {
            snoozeButton.setVisibility(View.GONE);
        }

        if (isSound && !TextUtils.isEmpty(songUrl)) {
            playSound();
        }
        if (isVibration) {
            // The vibrator is stored before the thread starts, so a loop started here never sees
            // it unset.
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            new Thread(new ClockAlarmVibrateRunnable(this)).start();
        }
    }

    private void playSound() {
        try {
            // The field is assigned before setDataSource, so if a later step throws, onDestroy
            // still releases the partly set up player.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this, Uri.parse(songUrl));
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            // Looping keeps the sound going until onDestroy releases the player; prepare is
            // synchronous, so a slow source holds up the main thread.
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Throwable e) {
            // A sound that cannot be played leaves the screen silent.
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the vibrate loop and stops whatever is playing or vibrating now.
        stopped = true;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * Lets the vibrate loop see that the screen has ended.
     */
    public static boolean isStopped(ClockAlarmActivity activity) {
        return activity.stopped;
    }

    /**
     * Lets the vibrate loop reach the vibrator.
     */
    public static Vibrator getVibrator(ClockAlarmActivity activity) {
        return activity.vibrator;
    }
}

/*
 * Lets the user pick an alarm sound from a ringtone list and turn vibration on or off, starting
 * from the sound, sound-on and vibrate values passed in the intent. onCreate reads those values,
 * builds the list, attaches the back, done and vibrate listeners, and then draws the vibrate icon.
 * The listeners and the list adapter live elsewhere and read or change the two flags and the
 * chosen sound through the static accessors. They can also start a preview through playPreview,
 * which reuses a single MediaPlayer that is released again in onDestroy.
 */
package com.lorvirio.clock.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.clock.free.easy.R;
import com.galvevex.AlarmKeys;
import com.galvevex.DeviceUtils;
import com.galvevex.ImmersiveActivity;
import com.galvevex.RingtoneListLoader;
import com.galvevex.RingtoneUtils;
import com.galvevex.SoundConfirmListener;
import com.galvevex.SoundListAdapter;
import com.galvevex.SoundSaveListener;
import com.galvevex.SoundToggleListener;

/**
 * Lets the user choose custom sounds and vibrate options for the alarm.
 */
public class SoundAvtivity extends ImmersiveActivity {

    private RelativeLayout topBar;
    private ImageView backButton;
    private TextView doneText;

    private RelativeLayout vibrateLayout;
    private RecyclerView soundList;

    private ImageView vibrateIcon;
    private LinearLayoutManager layoutManager;
    private SoundListAdapter soundAdapter;

    /**
     * Both flags default to false when the intent lacks the extra.
     */
    private boolean soundOn;
    private boolean vibrateOn;

    /**
     * Empty string means no sound chosen; it is never left null after readIntentExtras runs.
     */
    private String selectedSound;
    private String defaultRingtone;

    /**
     * Stays null until the first preview.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ag);
        readIntentExtras();
        initViews();
        bindListeners();
        // Runs after initViews because it needs vibrateIcon bound.
        updateVibrateIcon();
    }

    /**
     * Captures selected sound and vibrate values from the previous screen.
     */
    private void readIntentExtras() {
        if (getIntent() == null) {
            finish();
        } else {
            vibrateOn = getIntent().getBooleanExtra(AlarmKeys.soundScreenVibrate, false);
            soundOn = getIntent().getBooleanExtra(AlarmKeys.soundScreenSoundOn, false);
            selectedSound = getIntent().getStringExtra(AlarmKeys.soundScreenUri);
            // Null, "" and the literal text "null" all collapse to "", so later code only has to
            // test for the empty string.
            if (TextUtils.isEmpty(selectedSound) || selectedSound.equals("null")) {
                selectedSound = "";
            }
            // Kept so the listeners can fall back to it through getDefaultRingtone.
            defaultRingtone = RingtoneUtils.getDefaultRingtonePath();
        }
    }

    /**
     * Binds UI elements and initializes the ringtone list.
     */
    private void initViews() {
        topBar = findViewById(R.id.cs);
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        topParams.topMargin = DeviceUtils.getStatusBarHeight();
        topBar.setLayoutParams(topParams);

        backButton = findViewById(R.id.ct);
        doneText = findViewById(R.id.e6);
        vibrateLayout = findViewById(R.id.fv);
        vibrateIcon = findViewById(R.id.fw);

        soundList = findViewById(R.id.el);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter starts with no items and is filled on the next line from RingtoneListLoader.
        soundAdapter = new SoundListAdapter(this, null);
        soundList.setLayoutManager(layoutManager);
        soundList.setAdapter(soundAdapter);
        soundAdapter.setItems(RingtoneListLoader.loadRingtones());
    }

    /**
     * Handles clicks for save and toggle actions.
     */
    private void bindListeners() {
        // The back button uses SoundSaveListener, while done uses SoundConfirmListener.
        backButton.setOnClickListener(new SoundSaveListener(this));
        doneText.setOnClickListener(new SoundConfirmListener(this));
        vibrateLayout.setOnClickListener(new SoundToggleListener(this));
    }

    /**
     * Plays the selected sound for preview.
     */
    private void playSound(Uri uri) {
        try {
            // Releases the previous preview so only one plays at a time. On the first preview the
            // field is still null, so release throws and the empty catch absorbs it.
            mediaPlayer.release();
        } catch (Throwable t) {
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this, uri);
            // The stream type must be set before prepare, so the preview plays at alarm volume.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            // prepare blocks until the source is ready. Any failure here, such as an unreadable
            // URI, is swallowed and simply produces no sound.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Throwable t) {
        }
    }

    /**
     * Updates the vibrate icon based on the current vibrate state.
     */
    private void updateVibrateIcon() {
        if (vibrateOn) {
            vibrateIcon.setImageResource(R.drawable.jb);
        } else {
            vibrateIcon.setImageResource(R.drawable.ja);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // As in playSound, a null player, meaning nothing was ever previewed, throws here and
            // is ignored.
            mediaPlayer.release();
        } catch (Throwable e) {
        }
    }

    // Accessors used by the click listeners and the list adapter.

    public static boolean isVibrateOn(SoundAvtivity avtivity) {
        return avtivity.vibrateOn;
    }

    /**
     * The setters return the value they store, so callers can assign and test in one expression.
     */
    public static boolean setSoundOn(SoundAvtivity avtivity, boolean soundOn) {
        avtivity.soundOn = soundOn;
        return soundOn;
    }

    public static String setSelectedSound(SoundAvtivity avtivity, String sound) {
        avtivity.selectedSound = sound;
        return sound;
    }

    public static void playPreview(SoundAvtivity avtivity, Uri uri) {
        avtivity.playSound(uri);
    }

    public static boolean isSoundOn(SoundAvtivity avtivity) {
        return avtivity.soundOn;
    }

    public static boolean setVibrateOn(SoundAvtivity avtivity, boolean vibrateOn) {
        avtivity.vibrateOn = vibrateOn;
        return vibrateOn;
    }

    public static String getSelectedSound(SoundAvtivity avtivity) {
        return avtivity.selectedSound;
    }

    public static String getDefaultRingtone(SoundAvtivity avtivity) {
        return avtivity.defaultRingtone;
    }

    public static ImageView getVibrateIcon(SoundAvtivity avtivity) {
        return avtivity.vibrateIcon;
    }
}

package com.galvevex;

import android.content.Intent;
import android.view.View;

import com.lorvirio.clock.activity.EditAlarmActivity;
import com.lorvirio.clock.activity.SoundAvtivity;

public class SoundOpenListener implements View.OnClickListener {
    final EditAlarmActivity activity;

    public SoundOpenListener(EditAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the sound flag, the vibrate flag and the ringtone under request code 3. The sound
        // screen replies with result code 3 on the same three keys.
        Intent intent = new Intent(activity, SoundAvtivity.class);
        intent.putExtra(AlarmKeys.soundScreenSoundOn, EditAlarmActivity.getSoundOn(activity) == 1);
        intent.putExtra(AlarmKeys.soundScreenVibrate, EditAlarmActivity.getVibrate(activity) == 1);
        intent.putExtra(AlarmKeys.soundScreenUri, EditAlarmActivity.getRingtoneUri(activity));
        activity.startActivityForResult(intent, 3);
    }
}

/*
 * Returns the sound screen's choices to its caller: the sound flag, the vibrate flag and the
 * selected sound, under the same keys SoundOpenListener sends them on.
 */
package com.galvevex;

import android.content.Intent;
import android.view.View;

import com.lorvirio.clock.activity.SoundAvtivity;

public class SoundConfirmListener implements View.OnClickListener {
    final SoundAvtivity activity;

    public SoundConfirmListener(SoundAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra(AlarmKeys.soundScreenSoundOn, SoundAvtivity.isSoundOn(activity));
        intent.putExtra(AlarmKeys.soundScreenVibrate, SoundAvtivity.isVibrateOn(activity));
        intent.putExtra(AlarmKeys.soundScreenUri, SoundAvtivity.getSelectedSound(activity));
        // Result code 3 matches the request code used to open this screen.
        activity.setResult(3, intent);
        activity.finish();
    }
}

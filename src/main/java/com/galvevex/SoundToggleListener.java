/*
 * Click handler that flips the sound screen's vibrate flag and updates the vibrate icon to match
 * the new value.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.SoundAvtivity;
import com.lorvirio.clock.free.easy.R;

public class SoundToggleListener implements View.OnClickListener{
    final SoundAvtivity activity;

    public SoundToggleListener(SoundAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundAvtivity.setVibrateOn(activity, !SoundAvtivity.isVibrateOn(activity));

        // The flag is read back after it is set, so the icon shows the new state: jb when on, ja
        // when off.
        if (SoundAvtivity.isVibrateOn(activity)){
            SoundAvtivity.getVibrateIcon(activity).setImageResource(R.drawable.jb);
        } else {
            SoundAvtivity.getVibrateIcon(activity).setImageResource(R.drawable.ja);
        }
    }
}

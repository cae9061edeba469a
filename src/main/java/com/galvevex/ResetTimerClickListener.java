/*
 * Clears the countdown by resetting the three saved timer values in AlarmPreferences, zeroing the
 * digits and bringing back the wheel picker with the idle start icon.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.free.easy.R;

class ResetTimerClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The saved values are cleared as well as the screen, so a later TimerView.refresh also
        // shows the picker.
        AlarmPreferences.getInstance().setTimerStarted(false);
        AlarmPreferences.getInstance().setTimerSeconds(0);
        AlarmPreferences.getInstance().setTimerRunning(0);

        owner.clearDigits();
        owner.pickerPanel.setVisibility(View.VISIBLE);
        owner.runningPanel.setVisibility(View.GONE);
        owner.startButton.setImageResource(R.drawable.hs);
    }

	final TimerView owner;
	
	ResetTimerClickListener(TimerView owner) {
        this.owner = owner;
    }
}

/*
 * Forwards a click to the owning TimerView's callback and reads that field at click time, so a
 * callback set after construction still gets clicks.
 */
package com.galvevex;

import android.view.View;

class TimerSoundClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The callback is optional; with none set, the click does nothing.
        if (owner.callback != null) {
        	owner.callback.openSoundSettings();
        }
    }

	final TimerView owner;
	
	TimerSoundClickListener(TimerView owner) {
        this.owner = owner;
    }

}

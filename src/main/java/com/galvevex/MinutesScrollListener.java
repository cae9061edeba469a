/*
 * Gives a 20 ms vibration through the owner's Vibrator each time the minutes wheel invokes this
 * callback.
 */
package com.galvevex;

class MinutesScrollListener implements VibrationCallback {

	final TimerView owner;
	
	MinutesScrollListener(TimerView owner) {
        this.owner = owner;
    }

    @Override
    public void onVibrate() {
        owner.vibrator.vibrate(20); // 震动
    }
}

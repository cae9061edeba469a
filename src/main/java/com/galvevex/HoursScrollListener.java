/*
 * Gives a 20 ms vibration through the owner's Vibrator each time the hours wheel invokes this
 * callback.
 */
package com.galvevex;

class HoursScrollListener implements VibrationCallback {

	final TimerView owner;
	
    HoursScrollListener(TimerView owner) {
        this.owner = owner;
    }

    @Override
    public void onVibrate() {
        owner.vibrator.vibrate(20); // 震动
    }
}

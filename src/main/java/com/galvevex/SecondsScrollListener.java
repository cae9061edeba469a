/*
 * Gives a 20 ms vibration through the owner's Vibrator each time the seconds wheel invokes this
 * callback.
 */
package com.galvevex;

class SecondsScrollListener implements VibrationCallback {

	final TimerView owner;
	
    SecondsScrollListener(TimerView owner) {
        this.owner = owner;
    }

    @Override
    public void onVibrate() {
        owner.vibrator.vibrate(20); // 震动
    }
}

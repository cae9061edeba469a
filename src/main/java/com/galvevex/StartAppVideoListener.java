/*
 * Turns a completed StartApp video into a reward: onVideoCompleted calls onReward with the
 * interstitial and a VideoReward built from this listener.
 */
package com.galvevex;

import com.startapp.android.publish.adsCommon.VideoListener;

class StartAppVideoListener implements VideoListener {
	final StartAppInterstitial interstitial;
	final AdCallback callback;

	StartAppVideoListener(final StartAppInterstitial interstitial, final AdCallback callback) {
		this.interstitial = interstitial;
		this.callback = callback;
	}

	@Override
	public void onVideoCompleted() {
		callback.onReward(interstitial, new VideoReward(this));
	}
}

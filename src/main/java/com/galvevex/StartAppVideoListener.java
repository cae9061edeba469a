package com.galvevex;

import com.startapp.android.publish.adsCommon.VideoListener;

class StartAppVideoListener implements VideoListener {
	final StartAppInterstitial outer;
	final AdCallback callback;

	StartAppVideoListener(final StartAppInterstitial outer, final AdCallback callback) {
		this.outer = outer;
		this.callback = callback;
	}

	/**
	 * Video completion is reported as a reward for the wrapping interstitial.
	 */
	@Override
	public void onVideoCompleted() {
		callback.onReward(outer, new VideoReward(this));
	}
}

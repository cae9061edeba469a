/*
 * Adapts StartApp load events to an AdCallback, reporting the wrapping StartAppInterstitial rather
 * than the platform Ad; a failed load is passed on as code 1 with message "fail".
 */
package com.galvevex;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppAdListener implements AdEventListener {
	final StartAppInterstitial interstitial;
	final AdCallback callback;

	StartAppAdListener(final StartAppInterstitial interstitial, final AdCallback callback) {
		this.interstitial = interstitial;
		this.callback = callback;
	}

	@Override
	public void onFailedToReceiveAd(Ad ad) {
		callback.onFailed(interstitial, 1, "fail", "fail");
	}

	@Override
	public void onReceiveAd(Ad ad) {
		callback.onLoaded(interstitial);
	}
}

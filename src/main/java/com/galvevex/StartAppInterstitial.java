/*
 * Fullscreen ad backed by StartAppAd: load wraps the caller's callback in a TrackedCallback with a
 * timeout guard, checks availability and SDK setup, then starts a platform load whose listeners
 * report into the wrapped callback. show displays the ad only once the platform reports it ready.
 */
package com.galvevex;

import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Map;

public class StartAppInterstitial extends FullscreenAd {

	private static final Logger log = LoggerFactory.getLogger(NativeAssetKeys.startAppTag);

	/** The ad from platform */
	private StartAppAd ad;

	/** Callback */
	AdCallback<FullscreenAd> callback;

	@Override
	public void show() {
		// Does nothing, and sends no shown event, when load never reached the platform request or
		// the platform ad is not ready yet.
		if (ad == null || !ad.isReady()) {
			return;
		}
		ad.showAd(new StartAppDisplayListener(this));

		AdUtils.notifyShown(handler, callback, this);
	}

	@Override
	public void destroy() {
		// immediately silent
	}

	@Override
	public void load(Context context, Map<String, Object> config, AdCallback<FullscreenAd> callback) {
		this.settings = AdUtils.getConfig(config);

		TimeoutGuard guard = new TimeoutGuard();

		AdTracker analytics = AdUtils.createTracker(AdUtils.getTrackingId(config), this);
		AdCallback<FullscreenAd> trackedCallback =
				new TrackedCallback<FullscreenAd>(guard, analytics, callback);

		// The guard is configured before the early failure checks but started only after the
		// platform request goes out.
		guard.init(this, AdUtils.getTimeout(config), trackedCallback, log);

		this.callback = trackedCallback;

		if (!AdUtils.canRequest()) {
			AdUtils.notifyFailed(handler, trackedCallback, this, 6, NativeAssetKeys.unavailableMessage, NativeAssetKeys.unavailableMessage);
			return;
		}

		if (!StartAppSupport.isInitialized()) {
			AdUtils.notifyFailed(handler, trackedCallback, this, 4, "not inited", "not inited");
			return;
		}

		StartAppAd interstitial = new StartAppAd(context);
		interstitial.loadAd(StartAppSupport.toAdMode(AdUtils.getFormat(config)), new StartAppAdListener(this,
				trackedCallback));
		interstitial.setVideoListener(new StartAppVideoListener(this, trackedCallback));
		trackedCallback.onRequest(this);
		guard.start();
		this.ad = interstitial;
	}

}

/*
 * load wraps the caller's callback in a TrackedCallback with a new TimeoutGuard and tracker, sends
 * onRequest, then reports failure code 1 through AdUtils.notifyFailed; destroy does nothing.
 */
package com.galvevex;

import android.content.Context;

import java.util.Map;

/** Ad that always reports a failed load */
public class FakeAd extends BaseAd {

	private static final Logger log = LoggerFactory.getLogger(NativeAssetKeys.fakeAdTag);

	/** Context */
	private Context context;

	/** AdConfig */
	private AdConfig config;

	@Override
	public void destroy() {
		// immediately silent here
	}

	@Override
	public void load(Context context, Map<String, Object> config, AdCallback<BaseAd> callback) {
		this.context = context;

		settings = AdUtils.getConfig(config);

		TimeoutGuard guard = new TimeoutGuard();
		AdTracker analytics = AdUtils.createTracker(AdUtils.getTrackingId(config), this);
		AdCallback<BaseAd> trackedCallback =
				new TrackedCallback<BaseAd>(guard, analytics, callback);

		this.config = AdUtils.getConfig(config);

		// onRequest goes out first so the callback sees a request before its failure.
		trackedCallback.onRequest(this);

		AdUtils.notifyFailed(handler, trackedCallback, this, 1, "fake always fail!", null);
	}

}

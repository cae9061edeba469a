package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

/**
 * Stand-in for StartApp's load listener; the ad network is not rebuilt.
 */
public interface AdEventListener {

    /**
     * Called when an ad has loaded.
     */
    void onReceiveAd(Ad ad);

    /**
     * Called when a load ends without an ad.
     */
    void onFailedToReceiveAd(Ad ad);
}

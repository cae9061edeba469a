package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for StartApp's video listener; the ad network is not rebuilt.
 */
public interface VideoListener {

    void onVideoCompleted();
}

package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for StartApp's video listener; the ad network is not rebuilt.
 */
public interface VideoListener {

    /**
     * Called when a rewarded video has played to its end.
     */
    void onVideoCompleted();
}

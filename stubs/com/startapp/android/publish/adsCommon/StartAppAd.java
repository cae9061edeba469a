package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Stand-in for StartApp's interstitial ad; the ad network is not rebuilt and answers every
 * request with no ad.
 */
public class StartAppAd extends Ad {

    /**
     * The kinds of ad a load can ask for.
     */
    public enum AdMode {
        AUTOMATIC
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public StartAppAd(Context context) {
    }

    /**
     * Answers on the main thread through the listener's onFailedToReceiveAd: there is no ad.
     */
    public void loadAd(AdMode mode, final AdEventListener listener) {
        // Unlike StartApp, which fetches an ad and calls onReceiveAd when one arrives, this stub
        // makes no request and always reports failure.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailedToReceiveAd(StartAppAd.this);
            }
        });
    }

    /**
     * No video ever plays here, so the listener is not kept.
     */
    public void setVideoListener(VideoListener videoListener) {
    }

    /**
     * Always false, since no ad ever loads.
     */
    public boolean isReady() {
        return false;
    }

    /**
     * Shows nothing and returns false, since no ad ever loads; the listener is not called.
     */
    public boolean showAd(Object listener) {
        return false;
    }
}

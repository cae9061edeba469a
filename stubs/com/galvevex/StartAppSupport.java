package com.galvevex;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Stand-in for the StartApp setup helpers; the stand-in network needs no setup.
 */
public class StartAppSupport {

    /**
     * Always true: the stand-in network needs no setup.
     */
    public static boolean isInitialized() {
        return true;
    }

    /**
     * Maps an ad format to StartApp's mode: AUTOMATIC, the interstitial mode, for every format.
     */
    public static StartAppAd.AdMode toAdMode(int format) {
        return StartAppAd.AdMode.AUTOMATIC;
    }
}

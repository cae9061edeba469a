package com.galvevex;

/**
 * Stand-in for the display listener an interstitial hands to StartAppAd.showAd; the stand-in
 * network shows no ad, so it is never called.
 */
public class StartAppDisplayListener {

    public StartAppDisplayListener(StartAppInterstitial ad) {
    }
}

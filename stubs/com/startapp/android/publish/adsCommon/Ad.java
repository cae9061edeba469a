package com.startapp.android.publish.adsCommon;

/**
 * Stand-in for StartApp's ad base type; the ad network is not rebuilt, so it holds nothing.
 */
public class Ad {
}

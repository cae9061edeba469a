/*
 * Collects ad settings through chained setters that each return the same builder, then turns them
 * into an AdSdkConfig with build(). Setters may be called in any order or more than once; the last
 * value wins.
 */
package com.galvevex;

import android.text.format.DateUtils;

/**
 * Only appKey, listener, appId, slotId and channel have setters. minIntervalMs stays 0,
 * refreshIntervalMs stays at its default and fallbackUrl stays null.
 */
public class AdSdkConfigBuilder {

    private EventListener listener;
    private String appId;
    private String appKey;
    private String slotId;
    private String channel;
    private long minIntervalMs = 0;
    /**
     * HOUR_IN_MILLIS, so the refresh interval is 3,600,000 ms.
     */
    private long refreshIntervalMs = DateUtils.HOUR_IN_MILLIS;
    private String fallbackUrl;

    public AdSdkConfigBuilder() {

    }

    public AdSdkConfigBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    /**
     * Each call makes a new config. Without setListener, AdManager drops every event.
     */
    public AdSdkConfig build() {
        // Both ids are Strings, so swapping slotId and appKey here would still compile and would
        // silently exchange them in the config.
        return new AdSdkConfig(
                listener, appId, slotId, appKey, channel, minIntervalMs, refreshIntervalMs, fallbackUrl);
    }

    public AdSdkConfigBuilder setListener(EventListener listener) {
        this.listener = listener;
        return this;
    }


    public AdSdkConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AdSdkConfigBuilder setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    public AdSdkConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

}

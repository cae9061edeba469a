package com.galvevex;

/**
 * Only appKey, listener, appId, slotId and channel have setters. minIntervalMs stays 0,
 * refreshIntervalMs stays at its default and fallbackUrl stays null.
 */
public class AdConfigBuilder {

    private EventListener listener;
    private String appId;
    private String appKey;
    private String slotId;
    private String channel;
    private long minIntervalMs = 0;
    /**
     * 3600000 ms is 60 minutes.
     */
    private long refreshIntervalMs = 3600000L;
    private String fallbackUrl;

    public AdConfigBuilder() {

    }

    public AdConfigBuilder setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    /**
     * Each call makes a new config. Without setListener, AdManager drops every event.
     */
    public AdConfig2 build() {
        return new AdConfig2(
                listener, appId, slotId, appKey, channel, minIntervalMs, refreshIntervalMs, fallbackUrl);
    }

    public AdConfigBuilder setListener(EventListener listener) {
        this.listener = listener;
        return this;
    }


    public AdConfigBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AdConfigBuilder setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    public AdConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

}

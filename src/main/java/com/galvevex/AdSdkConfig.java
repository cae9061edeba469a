/*
 * Holds the ad settings an AdSdkConfigBuilder collected, as public final fields that readers take
 * directly and nothing can change after construction.
 */
package com.galvevex;

/**
 * Immutable settings. The package-private constructor means apps build it through AdSdkConfigBuilder.
 * Any string field is null when its setter was never called.
 */
public class AdSdkConfig {
    public final EventListener listener;
    public final String appId;
    public final String slotId;
    public final String appKey;
    public final String channel;
    public final long minIntervalMs;
    public final long refreshIntervalMs;
    public final String fallbackUrl;

    /**
     * Stores each argument as given, with no checks; slotId comes before appKey here, and build()
     * must pass them in this order.
     */
    AdSdkConfig(EventListener listener, String appId, String slotId, String appKey, String channel, long minIntervalMs, long refreshIntervalMs, String fallbackUrl) {
        this.listener = listener;
        this.appId = appId;
        this.slotId = slotId;
        this.appKey = appKey;
        this.channel = channel;
        this.minIntervalMs = minIntervalMs;
        this.refreshIntervalMs = refreshIntervalMs;
        this.fallbackUrl = fallbackUrl;
    }

}

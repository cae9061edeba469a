package com.galvevex;

/**
 * Immutable settings. The package-private constructor means apps build it through AdConfigBuilder.
 * Any string field is null when its setter was never called.
 */
public class AdConfig2 {
    public final EventListener listener;
    public final String appId;
    public final String slotId;
    public final String appKey;
    public final String channel;
    public final long minIntervalMs;
    public final long refreshIntervalMs;
    public final String fallbackUrl;

    AdConfig2(EventListener listener, String appId, String slotId, String appKey, String channel, long minIntervalMs, long refreshIntervalMs, String fallbackUrl) {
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

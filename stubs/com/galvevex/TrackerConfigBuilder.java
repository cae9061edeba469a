package com.galvevex;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the tracker SDK's config builder: collects the settings as a name-value map.
 */
public class TrackerConfigBuilder {

    private final Map<String, String> settings = new HashMap<String, String>();

    public TrackerConfigBuilder setSlotId(String slotId) {
        settings.put("slotId", slotId);
        return this;
    }

    public TrackerConfigBuilder setChannel(String channel) {
        settings.put("channel", channel);
        return this;
    }

    public TrackerConfigBuilder setBuildType(String buildType) {
        settings.put("buildType", buildType);
        return this;
    }

    public TrackerConfigBuilder setAppId(String appId) {
        settings.put("appId", appId);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(settings);
    }
}

package com.galvevex;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the tracker SDK's config builder: collects the settings as a name-value map.
 */
public class TrackerConfigBuilder {

    private final Map<String, String> settings = new HashMap<String, String>();

    /**
     * Sets the slot id.
     */
    public TrackerConfigBuilder setSlotId(String slotId) {
        settings.put("slotId", slotId);
        return this;
    }

    /**
     * Sets the channel.
     */
    public TrackerConfigBuilder setChannel(String channel) {
        settings.put("channel", channel);
        return this;
    }

    /**
     * Sets the build type.
     */
    public TrackerConfigBuilder setBuildType(String buildType) {
        settings.put("buildType", buildType);
        return this;
    }

    /**
     * Sets the app id.
     */
    public TrackerConfigBuilder setAppId(String appId) {
        settings.put("appId", appId);
        return this;
    }

    /**
     * Returns a copy of the settings.
     */
    public Map<String, String> build() {
        return new HashMap<String, String>(settings);
    }
}

package com.galvevex;

import java.util.Map;
import java.util.Vector;

/**
 * Stand-in for the ad SDK's parameter map helpers.
 */
public class MapUtil {

    /**
     * Null when the map holds no groups.
     */
    @SuppressWarnings("unchecked")
    public static Vector<Vector<AdConfig>> syncEntries(Map<String, Object> params) {
        return (Vector<Vector<AdConfig>>) params.get(SdkConstants.SYNC_GROUPS_KEY);
    }

    /**
     * Null when the map holds no batch.
     */
    public static RecordBatch recordBatch(Map<String, Object> params) {
        return (RecordBatch) params.get(SdkConstants.RECORD_BATCH_KEY);
    }

    /**
     * Returns the group's config to file under key: its first entry, or null for an empty group.
     */
    public static AdConfig toAdConfig(String key, Vector<AdConfig> records) {
        return records.isEmpty() ? null : records.get(0);
    }

    /**
     * Stores config under NativeAssetKeys.AD_CONFIG_KEY, where AdUtils.getConfig reads it.
     */
    public static void putAdConfig(Map<String, Object> params, AdConfig config) {
        params.put(NativeAssetKeys.AD_CONFIG_KEY, config);
    }
}

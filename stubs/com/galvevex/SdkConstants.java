package com.galvevex;

/**
 * Stand-in for the ad SDK's constants: names, keys and result texts.
 */
public class SdkConstants {

    /**
     * Log tag of the ad SDK.
     */
    public static final String LOG_TAG = "AdSdk";

    /**
     * Name of the ad SDK's private preferences.
     */
    public static final String PREFS_NAME = "ad_sdk";

    /**
     * Name of the ad cache.
     */
    public static final String CACHE_NAME = "ad_cache";

    /**
     * Preference key prefix of a cached ad.
     */
    public static final String AD_CACHE_KEY_PREFIX = "ad_cache_";

    /**
     * Preference key prefix of a stored interval.
     */
    public static final String INTERVAL_KEY_PREFIX = "interval_";

    /**
     * The ad server address: none, since the ad network is not rebuilt.
     */
    public static final String DEFAULT_URL = "";

    /**
     * Event sent when an ad is requested.
     */
    public static final String EVENT_AD_REQUEST = "ad_request";

    /**
     * Result text when there is no response.
     */
    public static final String RESULT_NO_RESPONSE = "no response";

    /**
     * Result text when the response holds no ad.
     */
    public static final String RESULT_NO_FILL = "no fill";

    /**
     * Key of the ad position in an ad's parameter map.
     */
    public static final String POSITION_KEY = "position";

    /**
     * Key of the grouped AdConfig entries in a parameter map.
     */
    public static final String SYNC_GROUPS_KEY = "sync_groups";

    /**
     * Key of the RecordBatch in a parameter map.
     */
    public static final String RECORD_BATCH_KEY = "record_batch";

    /**
     * Time an ad load may take, in ms.
     */
    public static final long AD_TIMEOUT_MS = 30000L;

    /**
     * The interstitial format.
     */
    public static final int FORMAT_INTERSTITIAL = 0;
}

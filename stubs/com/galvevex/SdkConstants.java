package com.galvevex;

/**
 * Stand-in for the ad SDK's constants: names, keys and result texts.
 */
public class SdkConstants {

    public static final String LOG_TAG = "AdSdk";

    public static final String PREFS_NAME = "ad_sdk";

    public static final String CACHE_NAME = "ad_cache";

    public static final String AD_CACHE_KEY_PREFIX = "ad_cache_";

    public static final String INTERVAL_KEY_PREFIX = "interval_";

    /**
     * The ad server address: none, since the ad network is not rebuilt.
     */
    public static final String DEFAULT_URL = "";

    public static final String EVENT_AD_REQUEST = "ad_request";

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

    public static final long AD_TIMEOUT_MS = 30000L;

    public static final int FORMAT_INTERSTITIAL = 0;
}

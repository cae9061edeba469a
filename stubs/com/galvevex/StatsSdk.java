package com.galvevex;

import android.content.Context;

/**
 * Stand-in for the stats SDK, which is not rebuilt: no stats run, so the listener hears no event.
 */
public class StatsSdk {

    public static void init(Context context, String appKey, String channel, String buildType, StatsEventListener listener) {
    }
}

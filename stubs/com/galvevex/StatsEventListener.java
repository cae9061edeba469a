package com.galvevex;

import java.util.Map;

/**
 * Stand-in for the stats SDK's event listener.
 */
public interface StatsEventListener {

    void onEvent(String event, String key, Long timeval, Map<String, Object> extra);
}

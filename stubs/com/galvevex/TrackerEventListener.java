package com.galvevex;

import java.util.Map;

/**
 * Stand-in for the tracker SDK's event listener.
 */
public interface TrackerEventListener {

    void onEvent(String event, String key, Long timeval, Map<String, Object> extra);
}

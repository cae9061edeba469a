package com.galvevex;

import java.util.Map;

/**
 * Stand-in for the tracker SDK's event listener.
 */
public interface TrackerEventListener {

    /**
     * Called with each tracker event.
     */
    void onEvent(String event, String key, Long timeval, Map<String, Object> extra);
}

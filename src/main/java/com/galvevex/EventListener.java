/*
 * Receives named SDK events with a key, a time value and an extra map, as forwarded by
 * AdManager.dispatchEvent.
 */
package com.galvevex;

import java.util.Map;

public interface EventListener {
    public void onEvent(String event, String key, Long timeval, Map<String, Object> extra);
}

/*
 * Passes all four arguments unchanged, nulls included; any filtering happens in
 * AdManager.dispatchEvent.
 */
package com.galvevex;

import java.util.Map;

/**
 * Routes stats events through the same dispatchEvent path as tracker events.
 */
class StatsEventForwarder implements StatsEventListener {
    final AdManager manager;

    StatsEventForwarder(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(String event, String key, Long timeval, Map<String, Object> extra) {
        this.manager.dispatchEvent(event, key, timeval, extra);
    }
}

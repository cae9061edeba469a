/*
 * Holds an AdManager and passes each tracker event's arguments unchanged, nulls included, to
 * dispatchEvent, the same call StatsEventForwarder makes.
 */
package com.galvevex;

import java.util.Map;

/**
 * Routes tracker events into dispatchEvent, so they reach the app's listener.
 */
class TrackerEventForwarder implements TrackerEventListener {
    final AdManager manager;

    TrackerEventForwarder(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(String event, String key, Long timeval, Map<String, Object> extra) {
        this.manager.dispatchEvent(event, key, timeval, extra);
    }
}

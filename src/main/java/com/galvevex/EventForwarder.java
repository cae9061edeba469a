package com.galvevex;

import java.util.Map;

/**
 * Routes stats events through the same dispatchEvent path as tracker events.
 */
class EventForwarder implements StatsEventListener {
    final AdManager manager;

    EventForwarder(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(String event, String key, Long timeval, Map<String, Object> extra) {
        this.manager.dispatchEvent(event, key, timeval, extra);
    }
}

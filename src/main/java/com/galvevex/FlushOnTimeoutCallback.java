/*
 * Timer callback that flushes AdManager's pending events on each tick and returns false.
 */
package com.galvevex;

class FlushOnTimeoutCallback implements PeriodicCallback {
    final AdManager manager;

    FlushOnTimeoutCallback(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTick() {
        this.manager.flushPendingEvents();
        return false;
    }
}

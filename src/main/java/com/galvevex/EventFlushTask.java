/*
 * Wraps one flushPendingEvents call on the given AdManager; each run flushes once.
 */
package com.galvevex;

/**
 * Posted by scheduleFlush, so the flush runs on the worker thread.
 */
class EventFlushTask implements Runnable {
    final AdManager manager;

    EventFlushTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.flushPendingEvents();
    }
}

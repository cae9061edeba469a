package com.galvevex;

/**
 * Posted by scheduleFlush, so the flush runs on the worker thread.
 */
class CacheFlushTask implements Runnable {
    final AdManager manager;

    CacheFlushTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.flushPendingEvents();
    }
}

/*
 * Captures a failed load for later delivery: every input is stored at construction and only read
 * when run is called.
 */
package com.galvevex;

import java.util.List;

/**
 * Reports a failure. The optional action runs first, then onFailure gets a result built from items
 * and index. Either may be null.
 */
public final class FailureDispatchTask implements Runnable {
    final Runnable action;
    final LoadCallback callback;
    final String tag;
    final List items;
    final int index;
    final String message;
    final Object extra;

    public FailureDispatchTask(Runnable action, LoadCallback callback, String tag, List items, int index, String message, Object extra) {
        this.action = action;
        this.callback = callback;
        this.tag = tag;
        this.items = items;
        this.index = index;
        this.message = message;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (this.action != null) {
            this.action.run();
        }

        if (this.callback != null) {
            // The LoadResult is built at run time from the list held by reference, so it reflects
            // items as they are then, not when the task was created.
            this.callback.onFailure(this.tag, new LoadResult(PageLoad.summarize(this.items, this.index)), this.message, this.extra);
        }

    }
}

/*
 * Captures a finished load's result together with its tag and extra, so the success report is made
 * whenever and wherever the task is run.
 */
package com.galvevex;

/**
 * Delivers onSuccess with the stored result. With a null callback, run does nothing.
 */
public final class SuccessDispatchTask implements Runnable {
    final LoadCallback callback;
    final String tag;
    final LoadResult response;
    final Object extra;

    public SuccessDispatchTask(LoadCallback callback, String tag, LoadResult response, Object extra) {
        this.callback = callback;
        this.tag = tag;
        this.response = response;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            // The result is passed on as the caller built it, whereas FailureDispatchTask builds
            // its own when it runs.
            this.callback.onSuccess(this.tag, this.response, this.extra);
        }

    }
}

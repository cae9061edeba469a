/*
 * Retry policy for WebViewActivity loads: success and failure are ignored, and shouldAbort alone
 * decides when retrying stops.
 */
package com.galvevex;

import com.web.browser.WebViewActivity;

public class RetryListener extends BaseLoadCallback<ClickTarget> {
    final WebViewActivity owner;

    public RetryListener(WebViewActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String tag, LoadResult rsp, ClickTarget extra) {
    }

    @Override
    public void onFailure(String tag, LoadResult rsp, String msg, ClickTarget extra) {
    }

    @Override
    public boolean shouldAbort(String tag, int attempt, LoadError err, ClickTarget extra) {
        // Stops at once on an error ErrorClassifier marks fatal; otherwise attempt 20 still
        // retries and attempt 21 stops.
        return ErrorClassifier.isFatal(err.code) ? true : attempt > 20;
    }
}

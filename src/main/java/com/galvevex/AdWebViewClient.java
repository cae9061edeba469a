/*
 * Follows WebView navigation and records each URL as a PageLoad in a list shared with the owning
 * WebViewActivity. Page-start and URL-loading callbacks append or update entries and may accept
 * the newest URL through the owner's isAllowedUrl. Error callbacks mark the newest entry failed.
 * onPageFinished then cancels onDone on the owner's handler and posts the result to the owner's
 * listener.
 */
package com.galvevex;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.web.browser.WebViewActivity;

import java.util.List;

/**
 * loads holds PageLoad entries, newest last. state 0 means undecided, 1 means accepted and 2
 * means an error was recorded. onPageFinished reports success for 1, failure for 2, and nothing
 * for 0.
 */
public class AdWebViewClient extends WebViewClient {
    final WebViewActivity owner;
    final List loads;
    /**
     * Only its size is read here: a URL can be accepted only while this list is empty.
     */
    final List pending;
    final Runnable onDone;
    /**
     * The starting URL reported to the listener, separate from the url parameters of the
     * callbacks.
     */
    final String url;
    /**
     * Set only together with state 2.
     */
    String errorReason;
    int state = 0;

    public AdWebViewClient(WebViewActivity owner, List loads, List pending, Runnable onDone, String url) {
        this.owner = owner;
        this.loads = loads;
        this.pending = pending;
        this.onDone = onDone;
        this.url = url;
    }

    /**
     * Only errors for the newest tracked URL count, so failures of other resources are ignored.
     */
    private void recordError(WebView view, int status, String reason, String url) {
        // A matching error also replaces state 1, so a later onPageFinished reports failure even
        // after acceptance.
        PageLoad load = PageLoad.last(loads);
        if (url.equals(load.url)) {
            load.statusCode = status;
            load.finish();
            state = 2;
            errorReason = reason;

        }
    }

    /**
     * When url is the newest entry, status goes to the entry before it, e.g. loads [A, B] and a
     * redirect to B sets A's statusCode to 302.
     */
    private boolean shouldAllowLoad(WebView view, String url, int status) {
        boolean accept = true;
        PageLoad load = PageLoad.last(loads);
        PageLoad previous = PageLoad.previous(loads);
        if (url.equals(load.url)) {
            if (previous != null)
                previous.statusCode = status;
        }

        // Acceptance is decided at most once and checks the newest tracked URL, not the url
        // argument.
        if (pending.size() <= 0 && state <= 0) {
            accept = owner.isAllowedUrl(load.url);
            if (accept) {
                load.statusCode = 200;
                state = 1;
            }
        }

        return accept;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        if (WebViewActivity.getLogger().isDebugEnabled()) {
        }

        PageLoad load = PageLoad.last(loads);
        if (url.equals(load.url)) {
            load.finish();
        }

        // With state 0 nothing is posted and onDone is not cancelled here.
        if (state == 1) {
            WebViewActivity.cancelTask(
                    WebViewActivity.getHandler(owner),
                    onDone
            );
            WebViewActivity.postSuccess(
                    WebViewActivity.getHandler(owner),
                    owner.listener,
                    this.url,
                    new LoadResult(PageLoad.summarize(loads, owner.retryLimit)),
                    null
            );
        } else if (state == 2) {
            WebViewActivity.cancelTask(
                    WebViewActivity.getHandler(owner),
                    onDone
            );
            WebViewActivity.postFailure(
                    WebViewActivity.getHandler(owner),
                    owner.listener,
                    0L,
                    this.url,
                    this.loads,
                    this.errorReason,
                    owner.retryLimit,
                    null,
                    null
            );
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (WebViewActivity.getLogger().isDebugEnabled()) {
        }
        PageLoad load = PageLoad.last(loads);
        // The same URL starting again only resets its start time. A new URL finishes the last load
        // and is appended with index loads.size(). Example: [A], then B starts, so A is finished
        // and B is added at index 1.
        if (url.equals(load.url)) {
            load.startTime = System.currentTimeMillis();
        } else {
            load.finish();
            loads.add(new PageLoad(this.owner, loads.size(), url));
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (WebViewActivity.getLogger().isDebugEnabled()) {
        }
        this.recordError(view, errorCode, description, failingUrl);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (WebViewActivity.getLogger().isDebugEnabled()) {
        }
        this.recordError(view, error.getErrorCode(), error.getDescription().toString(),
                request.getUrl().toString());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (WebViewActivity.getLogger().isDebugEnabled()) {
        }
        this.recordError(view, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(),
                request.getUrl().toString());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (WebViewActivity.getLogger().isDebugEnabled()) {
        }
        // The request API reports redirects, so a redirect records 302 and any other load 200.
        this.shouldAllowLoad(view, request.getUrl().toString(),
                request.isRedirect() ? 302 : 200);
        // Returns the default result, so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (WebViewActivity.getLogger().isDebugEnabled()) {
        }
        // This overload cannot tell redirects apart and always records 302.
        this.shouldAllowLoad(view, url, 302);
        return super.shouldOverrideUrlLoading(view, url);
    }
}

/*
 * Runnable that marks the newest PageLoad in the shared list with WebViewClient.ERROR_TIMEOUT and
 * appends true to the results list.
 */
package com.galvevex;

import android.webkit.WebViewClient;

import com.web.browser.WebViewActivity;

import java.util.List;

public class StatusUpdateTask implements Runnable {
    final WebViewActivity owner;
    final List items;
    final List results;

    public StatusUpdateTask(WebViewActivity owner, List items, List results) {
        this.owner = owner;
        this.items = items;
        this.results = results;
    }

    @Override
    public void run() {
        // The WebView timeout error constant goes into the same statusCode field that holds HTTP
        // codes.
        PageLoad.last(this.items).statusCode = WebViewClient.ERROR_TIMEOUT;
        this.results.add(true);
    }
}

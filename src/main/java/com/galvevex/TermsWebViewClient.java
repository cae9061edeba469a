package com.galvevex;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvirio.clock.activity.TermsActivity;

public class TermsWebViewClient extends WebViewClient {

    final TermsActivity activity;

    public TermsWebViewClient(TermsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the load, so links tapped inside the page do nothing.
                return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
       // The loading view is hidden only after the page has finished. A page that failed keeps the
       // offline layout in its place.
       TermsActivity.getLoadingView(activity).setVisibility(View.GONE);
        if (TermsActivity.getOfflineLayout(activity).getVisibility() != View.VISIBLE) {
            TermsActivity.getWebView(activity).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // An error of the page itself, not of one of its resources, swaps in the offline layout.
        // This overload is only called on API 23 and later.
        if (request.isForMainFrame()) {
            TermsActivity.getOfflineLayout(activity).setVisibility(View.VISIBLE);
            TermsActivity.getWebView(activity).setVisibility(View.GONE);
        }
    }
}

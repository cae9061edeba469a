/*
 * Shows the terms page from a string-resource URL in a WebView, or an offline panel when
 * DeviceUtils reports no network. While loading, the WebView stays hidden and the loading view
 * shows. The static accessors hand the web view, loading view and offline panel to
 * TermsWebViewClient.
 */
package com.lorvirio.clock.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lorvirio.clock.free.easy.R;
import com.lorvirio.clock.view.LoadingView;
import com.galvevex.DeviceUtils;
import com.galvevex.ImmersiveActivity;
import com.galvevex.TermsWebViewClient;

/**
 * Displays the terms and conditions inside a web view.
 */
public class TermsActivity extends ImmersiveActivity {

    private WebView webView;
    private LoadingView loadingView;
    private RelativeLayout offlineLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ah);
        initViews();
    }

    /**
     * Initializes views and checks network availability before loading terms.
     */
    private void initViews() {
        loadingView = findViewById(R.id.g2);
        offlineLayout = findViewById(R.id.fx);
        webView = findViewById(R.id.g1);
        // The network is checked once at creation. If it is missing, the page is never requested
        // and only the offline panel shows.
        if (DeviceUtils.isNetworkAvailable()) {
            offlineLayout.setVisibility(View.GONE);
            loadTerms();
        } else {
            webView.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the web view and loads the terms URL.
     */
    private void loadTerms() {
        // The web view is kept hidden here, and this method never shows it again.
        loadingView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Cached copies are used even if expired, and the network is contacted only when no cache
        // entry exists.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        String termsUrl = getString(R.string.en);
        webView.loadUrl(termsUrl);
        webView.setWebViewClient(new TermsWebViewClient(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here; every other item goes to the superclass.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    // Accessors used by the web view client.

    public static WebView getWebView(TermsActivity activity) {
        return activity.webView;
    }

    public static LoadingView getLoadingView(TermsActivity activity) {
        return activity.loadingView;
    }

    public static RelativeLayout getOfflineLayout(TermsActivity activity) {
        return activity.offlineLayout;
    }
}

/*
 * Checks the terms screen's three states, switched by visibility: a loading view while the bundled
 * terms page loads, the WebView once it finishes, and an offline layout after a main-frame load
 * error or when there is no active network. Each case opens a new TermsActivity through the
 * settings screen from one MainActivity. The WebViewClient callbacks are then called by hand,
 * because Robolectric's WebView does not load pages.
 */
package com.lorvirio.clock.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvevex.MainScreen;
import com.lorvirio.clock.free.easy.R;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {

    @Test
    public void loadsShippedPageThenShowsOfflineOnErrorOrNoNetwork() throws Exception {
        MainActivity main = MainScreen.open().get();
        TermsActivity terms = openTerms(main);
        WebView web = terms.findViewById(R.id.g1);
        String url = terms.getString(R.string.en);
        // The URL comes from a string resource; the test pins it to the asset path and then checks
        // that this asset exists.
        assertEquals("file:///android_asset/terms.html", url);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        try (InputStream page = terms.getAssets().open("terms.html")) {
            // The first byte being '<' shows the asset opened and starts like markup.
            assertEquals('<', page.read());
        }
        // Until the page finishes, only the loading view g2 is shown.
        assertShown(terms, R.id.g2);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, url);
        assertShown(terms, R.id.g1);

        TermsActivity failed = openTerms(main);
        WebView failedWeb = failed.findViewById(R.id.g1);
        // Reports a host-lookup failure on the main frame, as the WebView would for a missing
        // connection.
        shadowOf(failedWeb).getWebViewClient().onReceivedError(failedWeb, mainFrame(url), noConnection());
        // The offline layout, opaque and last in its parent, covers the loading view.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.fx).getVisibility());
        assertEquals(View.GONE, failedWeb.getVisibility());
        // A later onPageFinished must not bring the web view back; the offline state stays.
        shadowOf(failedWeb).getWebViewClient().onPageFinished(failedWeb, url);
        assertShown(failed, R.id.fx);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the activity shows offline at once and never loads the URL.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TermsActivity offline = openTerms(main);
        assertShown(offline, R.id.fx);
        assertNull(shadowOf((WebView) offline.findViewById(R.id.g1)).getLastLoadedUrl());
    }

    /** Settings button, then the settings screen's terms row. */
    private static TermsActivity openTerms(MainActivity main) {
        main.findViewById(R.id.fc).performClick();
        // Every call takes main's next started intent, so each opening uses up one recorded
        // intent.
        AdditionalSettingActivity settings = Robolectric.buildActivity(AdditionalSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.setting_terms).performClick();
        return Robolectric.buildActivity(TermsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** Of the web view, the loading view and the offline layout, only {@code id} is shown. */
    private static void assertShown(TermsActivity terms, int id) {
        for (int each : new int[] {R.id.g1, R.id.g2, R.id.fx}) {
            // Each view must be exactly VISIBLE or GONE, so a view left INVISIBLE fails the check.
            assertEquals(each == id ? View.VISIBLE : View.GONE, terms.findViewById(each).getVisibility());
        }
    }

    /**
     * The request reports itself as the main frame's own, so the error applies to the page itself
     * rather than to a sub-resource.
     */
    private static WebResourceRequest mainFrame(final String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * Pairs the host-lookup error code with a disconnected description.
     */
    private static WebResourceError noConnection() {
        return new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_INTERNET_DISCONNECTED"; }
        };
    }
}

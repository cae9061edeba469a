package com.galvevex;

import android.webkit.WebViewClient;

/**
 * Stand-in for the ad SDK's error classifier.
 */
public class ErrorClassifier {

    /**
     * Whether a retry cannot help.
     */
    public static boolean isFatal(int code) {
        return code == WebViewClient.ERROR_BAD_URL || code == WebViewClient.ERROR_UNSUPPORTED_SCHEME;
    }
}

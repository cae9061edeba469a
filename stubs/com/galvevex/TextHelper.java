package com.galvevex;

import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stand-in for the ad SDK's text helpers.
 */
public class TextHelper {

    public static String buildUrl(String url, JSONObject params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            builder.appendQueryParameter(key, String.valueOf(params.opt(key)));
        }
        return builder.build().toString();
    }
}

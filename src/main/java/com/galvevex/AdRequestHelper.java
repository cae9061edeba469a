/*
 * Static helpers for the ad HTTP calls and the local ad cache. Config and ad requests send a GET
 * with the device user agent and parse the JSON body into a response object. Ad requests gather
 * device and app details into a query built by TextHelper.buildUrl. Cached ads are stored as JSON
 * in private shared preferences under a prefixed key, written by cacheAd and read by getCachedAd.
 */
package com.galvevex;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestHelper {
    private static final String cacheName = SdkConstants.CACHE_NAME;
    private static final String keyPrefix = SdkConstants.AD_CACHE_KEY_PREFIX;
    private static final AdLogger log = AdLoggerFactory.getLogger(SdkConstants.LOG_TAG);

    /**
     * Same steps as fetchConfig: GET with the user agent, then parse the body into an
     * AdConfigResponse; an invalid JSON body throws JSONException.
     */
    public static AdConfigResponse fetchConfigEncrypted(String url, Context ctx) throws RequestFailedException, IOException, KeyManagementException, NoSuchAlgorithmException, JSONException {
        String body = HttpHelper.get(url,
                DeviceHelper.getUserAgent(ctx));
        AdConfigResponse resp = new AdConfigResponse();
        resp.parse(
                new JSONObject(body)
        );
        return resp;
    }


    private static SharedPreferences getPreferences(Context ctx) {
        return ctx.getSharedPreferences(SdkConstants.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The request event is dispatched first, so it fires even when the HTTP call or parse then
     * fails.
     */
    public static AdResponse requestAdData(Context ctx,
                              String url,
                              String adKey,
                              String appId,
                              String channel,
                              int displayExtra) throws RequestFailedException, IOException, KeyManagementException, NoSuchAlgorithmException, JSONException {
        AdManager.getInstance(ctx).dispatchEvent(SdkConstants.EVENT_AD_REQUEST, adKey, 0L, null);

        AdRequestParams pack = new AdRequestParams();
        pack.setSdkVersion(17);
        pack.setScreenWidth(DeviceInfo.getScreenWidth(ctx));
        pack.setScreenHeight(DeviceInfo.getScreenHeight(ctx));
        pack.setDensityDpi(DeviceInfo.getDensityDpi(ctx));
        pack.setAdvertisingId(DeviceHelper.getAdvertisingId(ctx));
        pack.setImei(DeviceHelper.getImei(ctx));
        pack.setPackageName(ctx.getPackageName());
        pack.setFirstInstallTime(AppInfo.getFirstInstallTime(ctx));
        pack.setLastUpdateTime(AppInfo.getLastUpdateTime(ctx));

        // Shown ad ids are joined with commas, e.g. ids 7 and 9 give "7,9"; an empty registry
        // gives an empty string.
        pack.setExclude(TextUtils.join(",", ShownAdRegistry.getInstance().getShownIds()));
        pack.setAndroidId(DeviceHelper.getAndroidId(ctx));
        pack.setExtra(displayExtra);
        // Only the fields put into this object reach the URL; density and the install and update
        // times are set on pack but not sent.
        JSONObject req = new JSONObject();
        req.put("sdk_vercode", pack.getSdkVersion());
        req.put("pkg", pack.getPackageName());
        req.put("pubid", appId);
        req.put("placement", adKey);
        req.put("height",pack.getScreenHeight());
        req.put("width",pack.getScreenWidth());
        req.put("exclude",pack.getExclude());
        req.put("gaid",pack.getAdvertisingId());
        req.put("imei", pack.getImei());
        req.put("android_id", pack.getAndroidId());
        req.put("extra", pack.getExtra());
        url = TextHelper.buildUrl(
                url,
                req
        );
        String body = HttpHelper.get(url,
                DeviceHelper.getUserAgent(ctx));
        AdResponse resp = new AdResponse();
        resp.parse(
                new JSONObject(body)
        );
        return resp;
    }

    /**
     * Reads what cacheAd wrote under the same prefixed key.
     */
    public static AdCacheEntry getCachedAd(Context ctx, String key) {
        return JsonPrefs.read(getPreferences(ctx),
                keyPrefix + key,
                AdCacheEntry.class);
    }

    public static AdConfigResponse fetchConfig(String url, Context ctx) throws RequestFailedException, IOException, KeyManagementException, NoSuchAlgorithmException, JSONException {
        String body = HttpHelper.get(url,
                DeviceHelper.getUserAgent(ctx));
        AdConfigResponse resp = new AdConfigResponse();
        resp.parse(
                new JSONObject(body)
        );
        return resp;
    }

    /**
     * Example: null gives the no-response text; code 0 with 3 ads gives success; code 0 with 0 ads
     * gives no fill; any non-zero code returns the server message.
     */
    public static String describeResult(AdResponse resp) {
        if (!(resp != null)) {
            return SdkConstants.RESULT_NO_RESPONSE;
        } else {
            if (!(resp.getCode() != 0)) {
                return resp.getAdCount() > 0 ? StatusMessages.SUCCESS : SdkConstants.RESULT_NO_FILL;
            } else {
                return resp.getMessage();
            }
        }
    }


    public static void cacheAd(Context ctx, String key, AdCacheEntry item) {
        JsonPrefs.write(getPreferences(ctx),
                keyPrefix + key,
                item);
    }

    /**
     * Hands the URL to the ClickTracker singleton, with null as its second argument.
     */
    public static void reportEvent(String url, TrackCallback event, Context ctx) {
        ClickTracker.getInstance(ctx).track(url, null, event);
    }
}

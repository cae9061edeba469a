package com.galvevex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for the ad SDK's full-screen ad base; the ad network is not rebuilt.
 */
public abstract class FullscreenAd {

    /**
     * Main-thread handler the ad reports its events on.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The ad's settings from its parameter map.
     */
    protected AdConfig settings;

    public abstract void load(Context context, Map<String, Object> config, AdCallback<FullscreenAd> callback);

    public abstract void show();

    public abstract void destroy();
}

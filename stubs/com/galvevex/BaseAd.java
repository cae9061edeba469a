package com.galvevex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * Stand-in for the ad SDK's base ad; the ad network is not rebuilt.
 */
public abstract class BaseAd {

    /**
     * Main-thread handler the ad reports its events on.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The ad's settings from its parameter map.
     */
    protected AdConfig settings;

    public abstract void load(Context context, Map<String, Object> config, AdCallback<BaseAd> callback);

    public abstract void destroy();
}

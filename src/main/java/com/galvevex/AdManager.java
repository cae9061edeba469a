/*
 * Process-wide entry point of the ad SDK, reached through getInstance and set up once by
 * initialize. initialize stores the config, starts the tracker and stats SDKs, creates the session
 * and then starts a worker thread whose handler runs the event flush and a periodic timer. It also
 * registers a connectivity receiver. Stored intervals live in PreferenceStore and fall back to
 * session stats. Events go to the configured listener only after initialize has run.
 */
package com.galvevex;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.format.DateUtils;

import com.sdk.init.SdkInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdManager {
    /**
     * Volatile so the unlocked null check in getInstance sees a fully built instance.
     */
    private volatile static AdManager instance;
    private final String packageName;
    private final Context appContext;
    private SessionInfo session;
    private AdSdkConfig config;
    private HandlerThread workerThread = new HandlerThread(
            AdManager.class.getSimpleName());
    private Handler handler;

    private static final AdLogger log = AdLoggerFactory.getLogger("TAG_AdSdk");
    AdLogger debugLog = AdLoggerFactory.getLogger(SdkConstants.LOG_TAG);

    /**
     * Retries happen in place: events that fail to send stay here for the next flush.
     */
    private final List<String> pendingEvents = new ArrayList<String>();
    private final Runnable flushRunnable = new EventFlushTask(this);

    public AdManager(Context ctx) {
        appContext = ctx.getApplicationContext();
        packageName = appContext.getPackageName();
    }

    /**
     * Runs at the end of initialize; handler is null until here, so scheduleFlush must not be
     * called earlier.
     */
    private void startWorkers(Context ctx) {
        workerThread.start();
        handler = new Handler(workerThread.getLooper());
        ctx.registerReceiver(
                new ConnectivityReceiver(this),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // The timer runs on the worker handler, so flushes it triggers use the same thread as
        // scheduleFlush.
        PeriodicTask timer = new PeriodicTask(handler,
                new FlushOnTimeoutCallback(this),
                300000L);
        timer.start(DateUtils.MINUTE_IN_MILLIS);
    }

    /**
     * Double-checked locking: the first check skips the lock once an instance exists, and the
     * second check inside the lock keeps concurrent first callers from building two managers.
     * SdkContext.init runs before the lock, so racing first callers may each run it.
     */
    public static AdManager getInstance(final Context ctx) {

        if (instance != null) {
            return instance;
        }
        SdkContext.init(ctx);
        synchronized (AdManager.class) {
            if (instance == null) {
                instance = new AdManager(ctx);
            } else {
                return instance;
            }
        }
        return instance;
    }

    private void logSession(SessionInfo session) {
        if (log.isDebugEnabled()) {
        }
    }

    // Sends every pending event; events that were sent are removed from the list.
    final void flushPendingEvents() {
        // The cursor moves on only after a failure, because a removal shifts the next event into
        // the same index. Example: [a, b, c] with b failing: a is removed and b is now at 0, b
        // fails and the cursor becomes 1, c is removed, leaving [b].
        int cursor = 0;
        while (cursor < pendingEvents.size()) {
            final String event = pendingEvents.get(cursor);
            boolean ok = false;
            try {
                HttpHelper.send(event, DeviceHelper.getUserAgent(appContext));
                ok = true;
            } catch (Exception e) {
            }
            if (ok) {
                pendingEvents.remove(cursor);
                continue;
            }
            cursor++;
        }
    }

    final void scheduleFlush() {
        // Dropping any queued run first keeps at most one flush waiting on the handler.
        handler.removeCallbacks(flushRunnable);
        handler.post(flushRunnable);
    }

    private void registerSdk() {
        SdkInitializer.init(appContext, SdkInitializer.DEFAULT_MODE);
    }

    public String getAppId() {
        return config.appId;
    }

    /**
     * A stored value under one minute, including the 0 default for a missing key, falls back to
     * the session stats interval. Example: 30000 ms stored gives the stats interval, 120000 ms is
     * returned as is.
     */
    public long getStoredInterval(String key) {
        long interval = PreferenceStore.getLong(appContext, SdkConstants.INTERVAL_KEY_PREFIX + key, 0L);
        if (interval < DateUtils.MINUTE_IN_MILLIS) {
            return getSessionStats().getInterval();
        }
        return interval;
    }

    public SessionInfo getSession() {
        return session;
    }

    /**
     * Must be called once with a non-null config: null throws before any state changes, and a
     * second call throws because config is set.
     */
    public void initialize(AdSdkConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("can not be null!");
        }

        if (this.config != null) {
            throw new IllegalStateException("already!");
        }

        // Set before the SDK inits below, which read it; if a later step throws, config stays set
        // and a retry fails with the already error.
        this.config = config;

        ShownAdRegistry.getInstance().init(appContext);
        SdkContext.init(appContext);

        TrackerSdk.init(
                appContext,
                new TrackerConfigBuilder()
                        .setSlotId(this.config.slotId)
                        .setChannel(this.config.channel)
                        .setBuildType("test")
                        .setAppId(this.config.appId)
                        .build(),
                new TrackerEventForwarder(this));

        // A stats SDK failure is printed and swallowed so the session and workers still start.
        try {
            StatsSdk.init(
                    appContext,
                    this.config.appKey,
                    this.config.channel,
                    "test",
                    new StatsEventForwarder(this));
        } catch (Throwable t) {
            t.printStackTrace();
        }

        String url = SdkConstants.DEFAULT_URL;
        if (this.config.fallbackUrl != null) {
            url = this.config.fallbackUrl;
        }

        // Created before startWorkers, so getSessionStats can use it once the timer runs.
        session = new SessionInfo();

        logSession(session);

        startWorkers(appContext);
        registerSdk();

    }

    public void saveInterval(String key, long interval) {
        PreferenceStore.putLong(appContext, SdkConstants.INTERVAL_KEY_PREFIX + key, interval);
    }

    public void dispatchEvent(String event, String key, Long timeval, Map<String, Object> extra) {

        // Before initialize, or with no listener in the config, every event is dropped without
        // notice.
        if (config == null || config.listener == null) {
            if (log.isDebugEnabled()) {
            }
            return;
        }

        if (log.isDebugEnabled()) {
        }
        config.listener.onEvent(event, key, timeval, extra);
    }

    public String getChannel() {
        if (config == null)
            return "";
        return config.channel;
    }

    /**
     * Never returns null: with no session or no stats it returns a new empty SessionStats.
     */
    public SessionStats getSessionStats() {
        if (session == null || !session.hasStats()) {
            return new SessionStats();
        }
        return new SessionStats(session.getStats());
    }

    /**
     * Loads an interstitial for the request through StartAppInterstitial and shows it once it
     * loads. The callback gets handleResult for a loaded ad and onFailure otherwise.
     */
    public void load(Activity activity, AdRequest request, final JsonCallback callback) {
        new StartAppInterstitial().load(activity, AdRequestBuilder.getParams(request), new AdCallback<FullscreenAd>() {
            @Override
            public void onLoaded(FullscreenAd ad) {
                ad.show();
                callback.handleResult(new LoadResult<FullscreenAd>(ad));
            }

            @Override
            public void onFailed(FullscreenAd ad, int code, String msg, String detail) {
                callback.onFailure(new LoadResult<FullscreenAd>(ad), code, msg, detail);
            }
        });
    }
}

package com.web.browser;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.galvevex.AdLogger;
import com.galvevex.AdLoggerFactory;
import com.galvevex.SuccessDispatchTask;
import com.galvevex.ClickTarget;
import com.galvevex.LoadCallback;
import com.galvevex.LoadResult;
import com.galvevex.FailureDispatchTask;

import java.util.List;

/**
 * Stand-in for the ad SDK's in-app browser; the browser is not rebuilt, only the members its
 * page-load helpers call.
 */
public class WebViewActivity extends Activity {

    private static final AdLogger log = AdLoggerFactory.getLogger("WebViewActivity");

    /**
     * Gets the result of a tracked page load; null until something sets it.
     */
    public LoadCallback<ClickTarget> listener;

    /**
     * The retry count passed along with each load result.
     */
    public int retryLimit;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdLogger getLogger() {
        return log;
    }

    public static Handler getHandler(WebViewActivity activity) {
        return activity.handler;
    }

    public static void cancelTask(Handler handler, Runnable task) {
        handler.removeCallbacks(task);
    }

    /**
     * Posts the success of a load to the callback.
     */
    public static void postSuccess(Handler handler, LoadCallback callback, String tag, LoadResult result, Object extra) {
        handler.post(new SuccessDispatchTask(callback, tag, result, extra));
    }

    /**
     * Posts the failure of a load to the callback after delay ms; action runs first when set.
     */
    public static void postFailure(Handler handler, LoadCallback callback, long delay, String tag, List items, String message, int index, Runnable action, Object extra) {
        handler.postDelayed(new FailureDispatchTask(action, callback, tag, items, index, message, extra), delay);
    }

    /**
     * Whether the page may be accepted as the end of the load; every address is, here.
     */
    public boolean isAllowedUrl(String url) {
        return true;
    }
}

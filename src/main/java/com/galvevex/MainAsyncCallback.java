/*
 * Callback for a JsonCallback load started from the main screen. The Object-typed overrides cast
 * to LoadResult and forward to typed overloads. A result does nothing here, and on failure the
 * overlay is hidden after the base handling.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.activity.MainActivity;

public class MainAsyncCallback extends JsonCallback {
    final MainActivity activity;
    final String position;

    public MainAsyncCallback(MainActivity activity, String position) {
        this.activity = activity;
        this.position = position;
    }

    public void handleResult(LoadResult loadResult) {
        super.handleResult(loadResult);
    }

    @Override
    public void onResult(Object result) {
        // The cast throws ClassCastException if anything other than a LoadResult arrives.
        onResult((LoadResult) result);
    }

    public void onResult(LoadResult loadResult) { }

    public void onFailure(LoadResult loadResult, int code, String message, Object extra) {
        super.onFailure(loadResult, code, message, extra);
        // GONE hides the overlay and also frees the layout space it held.
        MainActivity.getOverlay(activity).setVisibility(View.GONE);
    }

    @Override
    public void handleResult(Object loadResult) {
        handleResult((LoadResult) loadResult);
    }

    @Override
    public void onFailure(Object loadResult, int code, String message, Object extra) {
        onFailure((LoadResult) loadResult, code, message, extra);
    }
}

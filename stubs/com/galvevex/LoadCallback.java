package com.galvevex;

/**
 * Stand-in for the ad SDK's page load callback.
 */
public interface LoadCallback<T> {

    void onSuccess(String tag, LoadResult rsp, T extra);

    void onFailure(String tag, LoadResult rsp, String msg, T extra);

    /**
     * Returns whether to stop retrying after the attempt's error.
     */
    boolean shouldAbort(String tag, int attempt, LoadError err, T extra);
}

package com.galvevex;

/**
 * Stand-in for the ad SDK's result callback: handleResult passes a result on to onResult; the
 * rest does nothing unless overridden.
 */
public abstract class JsonCallback {

    /**
     * Passes the result on to onResult.
     */
    public void handleResult(Object result) {
        onResult(result);
    }

    /**
     * Takes a result; does nothing here.
     */
    public void onResult(Object result) {
    }

    /**
     * Takes a failure with its code, message and extra; does nothing here.
     */
    public void onFailure(Object result, int code, String message, Object extra) {
    }
}

package com.galvevex;

/**
 * Stand-in for the ad SDK's result callback: handleResult passes a result on to onResult; the
 * rest does nothing unless overridden.
 */
public abstract class JsonCallback {

    public void handleResult(Object result) {
        onResult(result);
    }

    public void onResult(Object result) {
    }

    public void onFailure(Object result, int code, String message, Object extra) {
    }
}

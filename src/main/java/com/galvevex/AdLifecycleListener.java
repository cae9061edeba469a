/*
 * Callback interface receiving the load, error, show, click and close events of one ad request.
 */
package com.galvevex;

public interface AdLifecycleListener {

    void onLoad(AdRequest request);

    void onError(AdRequest request, int code, String msg);

    void onShow(AdRequest request);

    void onClick(AdRequest request);

    void onClose(AdRequest request);

}

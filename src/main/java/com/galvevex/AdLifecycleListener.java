package com.galvevex;

/**
 * Callbacks for one ad; onError also carries a numeric code and message.
 */
public interface AdLifecycleListener {

    void onLoad(AdRequest agent);

    void onError(AdRequest agent, int code, String msg);

    void onShow(AdRequest agent);

    void onClick(AdRequest agent);

    void onClose(AdRequest agent);

}

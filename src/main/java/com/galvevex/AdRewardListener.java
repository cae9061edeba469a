/*
 * Lifecycle listener that also gets a reward callback for a request.
 */
package com.galvevex;

public interface AdRewardListener extends AdLifecycleListener{

    void onReward(AdRequest request);
}

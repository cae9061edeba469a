package com.galvevex;

/**
 * Receives a click on the timer's done area, passed in through TimerView.createView.
 */
public interface TimerCallback {

    void onFinish();

}

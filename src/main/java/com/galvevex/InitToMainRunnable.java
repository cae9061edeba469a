/*
 * Moves from the start screen to the main screen by launching MainActivity from the held
 * InitActivity and then finishing InitActivity, so it leaves the back stack.
 */
package com.galvevex;

import android.content.Intent;

import com.lorvirio.clock.activity.InitActivity;
import com.lorvirio.clock.activity.MainActivity;

public class InitToMainRunnable implements Runnable {
    final InitActivity activity;

    public InitToMainRunnable(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

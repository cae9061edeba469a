/*
 * Splash screen that schedules InitToMainRunnable on its handler for 2000 ms later on each resume.
 * On pause it removes every pending callback and message, so the runnable cannot run while the
 * screen is paused.
 */
package com.lorvirio.clock.activity;

import android.os.Bundle;
import android.os.Handler;

import com.lorvirio.clock.free.easy.R;
import com.galvevex.InitToMainRunnable;
import com.galvevex.ImmersiveActivity;

public class InitActivity extends ImmersiveActivity {
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(new InitToMainRunnable(this), 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }
}

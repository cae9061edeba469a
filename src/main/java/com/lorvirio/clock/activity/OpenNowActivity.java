/*
 * Intro screen with start and skip buttons, each given a listener built with this activity.
 * openInitOf and openMainOf let other classes trigger the two routes, to InitActivity or to
 * MainActivity. On every resume, if AlarmPreferences reports the intro as already shown, the
 * screen moves straight on to InitActivity.
 */
package com.lorvirio.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.clock.free.easy.R;
import com.galvevex.OpenNowSkipListener;
import com.galvevex.OpenNowStartListener;
import com.galvevex.ImmersiveActivity;
import com.galvevex.AlarmPreferences;
import com.galvevex.DeviceUtils;

public class OpenNowActivity extends ImmersiveActivity {
    private ImageView skipButton;
    private TextView startButton;
    private RelativeLayout titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ae);
        initViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so returning here after the flag is set also forwards to
        // InitActivity.
        if (AlarmPreferences.getInstance().isHasShownIntro()) {
            openInit();
        }
    }

    private void initViews() {
        this.titleBar = this.findViewById(R.id.di);
        this.startButton = this.findViewById(R.id.fn);
        this.skipButton = this.findViewById(R.id.fi);
        // Offsets the title bar by the status bar height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight();
        this.titleBar.setLayoutParams(layoutParams);
    }

    private void bindListeners() {
        this.skipButton.setOnClickListener(new OpenNowSkipListener(this));
        this.startButton.setOnClickListener(new OpenNowStartListener(this));
    }

    /**
     * Both routes finish this activity after starting the next, so going back from there does not
     * return to the intro.
     */
    private void openInit() {
        this.startActivity(new Intent(this, InitActivity.class));
        this.finish();
    }

    private void openMain() {
        this.startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    public static void openInitOf(OpenNowActivity activity) {
        activity.openInit();
    }

    public static void openMainOf(OpenNowActivity activity) {
        activity.openMain();
    }
}

/*
 * Builds a settings screen from the additional_setting layout, pushes its title bar down by the
 * status bar height, and wires two clicks: back finishes the activity, and the terms row starts
 * TermsActivity on top of it. onCreate must set the content view before initViews and
 * bindListeners, because findViewById only finds views in the inflated layout.
 */
package com.lorvirio.clock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorvirio.clock.free.easy.R;
import com.galvevex.DeviceUtils;
import com.galvevex.ImmersiveActivity;

/**
 * Settings screen opened from the main screen: a title bar with back, and a row that opens the
 * terms page.
 */
public class AdditionalSettingActivity extends ImmersiveActivity {

    private RelativeLayout titleBar;
    private View backButton;
    private View termsRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_setting);
        initViews();
        bindListeners();
    }

    /**
     * Keeps the title bar below the status bar, as the other screens do.
     */
    private void initViews() {
        titleBar = findViewById(R.id.setting_title_bar);
        // The cast holds only while the title bar's parent in the layout is a RelativeLayout;
        // setLayoutParams is called again so that the changed margin takes effect at the next
        // layout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight();
        titleBar.setLayoutParams(layoutParams);

        backButton = findViewById(R.id.setting_back);
        termsRow = findViewById(R.id.setting_terms);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        termsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdditionalSettingActivity.this, TermsActivity.class));
            }
        });
    }
}

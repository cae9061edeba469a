/*
 * Shows the incoming label in an editable field that takes focus when created, and asks
 * KeyboardUtils to show the keyboard on every resume. The back icon and save text each get a
 * listener built with this activity, and getLabelInput exposes the field to other classes.
 */
package com.lorvirio.clock.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.clock.free.easy.R;
import com.galvevex.LabelSaveListener;
import com.galvevex.LabelConfirmListener;
import com.galvevex.ImmersiveActivity;
import com.galvevex.AlarmKeys;
import com.galvevex.KeyboardUtils;
import com.galvevex.DeviceUtils;

/**
 * Edits an alarm label. The current label arrives in the intent under labelScreenLabel.
 */
public class LableActivity extends ImmersiveActivity {
    private RelativeLayout titleBar;
    private ImageView backIcon;
    private TextView saveButton;
    private EditText labelInput;

    private String label;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        loadLabel();
        initViews();
        bindListeners();
    }

    private void loadLabel() {
        if (getIntent() == null) {
            finish();
            return;
        }
        // getStringExtra returns null when the extra is absent, and that null is passed to setText
        // in initViews.
        label = getIntent().getStringExtra(AlarmKeys.labelScreenLabel);
    }

    private void initViews() {
        this.titleBar = this.findViewById(R.id.cs);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.titleBar.getLayoutParams();
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight();
        this.titleBar.setLayoutParams(layoutParams);

        this.backIcon = this.findViewById(R.id.ct);
        this.saveButton = this.findViewById(R.id.e6);
        this.labelInput = this.findViewById(R.id.en);
        this.labelInput.setText(label);
        // Focus is requested once here; onResume then raises the keyboard for this field each time
        // the screen returns.
        labelInput.requestFocus();
    }

    private void bindListeners() {
        this.backIcon.setOnClickListener(new LabelSaveListener(this));
        this.saveButton.setOnClickListener(new LabelConfirmListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyboardUtils.showKeyboard(labelInput);
    }

    public static EditText getLabelInput(LableActivity activity) {
        return activity.labelInput;
    }
}

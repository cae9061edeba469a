/*
 * Sends the text in the label screen's input back to the screen that opened it, under result code
 * 2, and then closes the label screen.
 */
package com.galvevex;

import android.content.Intent;
import android.view.View;

import com.lorvirio.clock.activity.LableActivity;

public class LabelConfirmListener implements View.OnClickListener {
    final LableActivity activity;

    public LabelConfirmListener(LableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra(AlarmKeys.labelScreenEditedLabel, LableActivity.getLabelInput(activity).getText().toString());
        // Result code 2 matches the request code that LabelOpenListener uses.
        activity.setResult(2, intent);
        activity.finish();
    }
}

/*
 * Makes the view draw through a software layer, with no Paint, so it renders outside hardware
 * acceleration.
 */
package com.galvevex;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * LayerHelper for API 12 and up, where views have a layer type.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class LayerHelperHoneycomb implements LayerHelper {

    @Override
    public void applyLayerType(View v) {
        v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}

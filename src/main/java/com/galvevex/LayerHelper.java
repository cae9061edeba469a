/*
 * LayerHelperHoneycomb sets a software layer; LayerHelperLegacy does nothing at all.
 */
package com.galvevex;

import android.view.View;

/**
 * Sets a view's layer type the way the running platform allows.
 */
public interface LayerHelper {

    void applyLayerType(View v);
}

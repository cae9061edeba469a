package com.galvevex;

import android.view.View;

/**
 * Sets a view's layer type the way the running platform allows.
 */
public interface LayerHelper {

    /**
     * Applies the layer type to the given view.
     */
    void applyLayerType(View v);
}

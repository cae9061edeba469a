package com.galvevex;

import android.view.View;

/**
 * LayerHelper for platforms older than API 12.
 */
public class LayerHelperLegacy implements LayerHelper {

    /**
     * Does nothing: the view keeps its default drawing.
     */
    @Override
    public void applyLayerType(View v) {
    }
}

/*
 * Copies one animator's current value into the matching slot of BounceIndicator.scales, then asks
 * the indicator's view to redraw.
 */
package com.galvevex;

import android.animation.ValueAnimator;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BounceIndicator owner;
    final int index;

    ScaleUpdateListener(BounceIndicator indicator, int idx) {
        owner = indicator;
        index = idx;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.scales[index] = (Float) animation.getAnimatedValue();
        // The indicator's invalidate calls postInvalidate, which is allowed off the UI thread.
        owner.invalidate();
    }
}

/*
 * Gesture listener for a RippleView: a long press starts the ripple from the press event and turns
 * long-press mode on through RippleView.enableLongPress.
 */
package com.galvevex;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.lorvirio.clock.view.RippleView;

public class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {

	final RippleView ripple;
    public RippleGestureListener(RippleView ripple) {
        this.ripple = ripple;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        ripple.animateRipple(e);
        RippleView.enableLongPress(ripple, true);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Both tap callbacks just report the tap as handled and do nothing else.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

}

/*
 * Asks the given RippleView for a redraw through invalidate whenever it is run, for example after
 * being posted to a handler.
 */
package com.galvevex;

import com.lorvirio.clock.view.RippleView;

public class RippleInvalidateRunnable implements Runnable {

    final RippleView ripple;

    public RippleInvalidateRunnable(RippleView ripple) {
        this.ripple = ripple;
    }

    @Override
    public void run() {
        ripple.invalidate();
    }

}

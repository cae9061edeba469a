/*
 * Single-method callback that receives the RippleView concerned.
 */
package com.galvevex;

import com.lorvirio.clock.view.RippleView;

public interface RippleCallback {

    void onRipple(RippleView rv);

}

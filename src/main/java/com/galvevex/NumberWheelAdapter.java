/*
 * Computes each wheel entry from the bounds, so the adapter stores nothing but the two ends.
 */
package com.galvevex;

import com.bigkoo.pickerview.lib.WheelView;

/**
 * Wheel items for a range of whole numbers, from minValue to maxValue inclusive. Item index 0 is
 * minValue.
 */
public class NumberWheelAdapter implements WheelView.WheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumberWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Inclusive range: 0 to 59 gives 60 items. With maxValue below minValue the count is zero
        // or negative.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        // minValue 1 and index 5 give 6, returned as a boxed Integer.
        return minValue + index;
    }
}

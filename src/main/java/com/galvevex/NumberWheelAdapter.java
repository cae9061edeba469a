package com.galvevex;

import com.bigkoo.pickerview.lib.WheelView;

/**
 * Wheel items for a range of whole numbers, from minValue to maxValue inclusive. Item index 0 is
 * minValue.
 */
public class NumberWheelAdapter implements WheelView.WheelAdapter {

    private final int minValue;
    private final int maxValue;

    /**
     * Creates the items minValue..maxValue, both included.
     */
    public NumberWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Returns how many numbers the range holds.
     */
    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    /**
     * Returns the number at the given index, as an Integer.
     */
    @Override
    public Object getItem(int index) {
        return minValue + index;
    }
}

/*
 * Lets a WheelView show a list's elements; the count and each item come straight from the wrapped
 * list.
 */
package com.galvevex;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

/**
 * Wheel items taken from a list, in list order; each is shown by its toString.
 */
public class ListWheelAdapter<T> implements WheelView.WheelAdapter {

    /**
     * Held by reference, so later changes to the list show up in the wheel.
     */
    private final List<T> items;

    /**
     * Wraps the list. length is the picker library's item count argument; the list's own size is
     * what the wheel counts.
     */
    public ListWheelAdapter(List<T> items, int length) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // An index outside 0..size-1 throws from List.get.
        return items.get(index);
    }
}

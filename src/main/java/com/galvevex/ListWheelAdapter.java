package com.galvevex;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

/**
 * Wheel items taken from a list, in list order; each is shown by its toString.
 */
public class ListWheelAdapter<T> implements WheelView.WheelAdapter {

    private final List<T> items;

    /**
     * Wraps the list. length is the picker library's item count argument; the list's own size is
     * what the wheel counts.
     */
    public ListWheelAdapter(List<T> items, int length) {
        this.items = items;
    }

    /**
     * Returns the number of items in the list.
     */
    @Override
    public int getItemsCount() {
        return items.size();
    }

    /**
     * Returns the list item at the given index.
     */
    @Override
    public Object getItem(int index) {
        return items.get(index);
    }
}

package com.galvevex;

import android.support.v4.view.ViewPager;

/**
 * ViewPager's page change listener whose page selection arrives as onPageSelectedHandler.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {

    /**
     * Called with the newly selected page's position.
     */
    void onPageSelectedHandler(int position);

    /**
     * ViewPager's page selection, handed on to onPageSelectedHandler.
     */
    @Override
    default void onPageSelected(int position) {
        onPageSelectedHandler(position);
    }
}

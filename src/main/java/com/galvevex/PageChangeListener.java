package com.galvevex;

import android.support.v4.view.ViewPager;

/**
 * ViewPager's page change listener whose page selection arrives as onPageSelectedHandler.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {

    void onPageSelectedHandler(int position);

    @Override
    default void onPageSelected(int position) {
        onPageSelectedHandler(position);
    }
}

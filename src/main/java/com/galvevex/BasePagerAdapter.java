package com.galvevex;

import android.support.v4.view.PagerAdapter;

/**
 * Base of the app's pager adapters, over the support library's PagerAdapter.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
}

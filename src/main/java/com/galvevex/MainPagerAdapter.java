/*
 * Shows a fixed list of ready-made views as the pages of a ViewPager. Each view is its own key
 * object: instantiateItem adds it to the container and returns it, destroyItem removes it, and
 * isViewFromObject matches by identity.
 */
package com.galvevex;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.clock.activity.MainActivity;

import java.util.ArrayList;

public class MainPagerAdapter extends PagerAdapter {
    final MainActivity activity;
    private ArrayList<View> pages;

    public MainPagerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The caller's list is kept as given. Set it before the pager asks for items, since this
     * method does not call notifyDataSetChanged.
     */
    public void setPages(ArrayList<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        viewgroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        // With no pages set the count is zero, so the pager shows nothing.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i) {
        View view = pages.get(i);
        viewgroup.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}

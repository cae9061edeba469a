/*
 * Keeps the main screen's tabs and sliding indicator in step with the view pager. On selection it
 * refreshes the first or third page, marks the tab and calls showAdOf with the page-change key. On
 * scroll it moves the indicator by the scrolled share of the screen width, and it snaps the
 * indicator when a page settles.
 */
package com.galvevex;

import android.support.v4.view.ViewPager;

import com.lorvirio.clock.activity.MainActivity;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 reloads its alarms and page 2 refreshes; page 1 gets only the tab and ad calls.
        if (position == 0) {
            MainActivity.getFirstPage(activity).reloadAlarms();
        }

        if (position == 2) {
            MainActivity.getThirdPage(activity).refresh();
        }
        MainActivity.selectTabOf(activity, position);
        MainActivity.showAdOf(activity, MainActivity.getOverlay(activity), AlarmKeys.adPositionPageChange);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int currentPage = MainActivity.getCurrentPage(activity);
        int x;

        if (position == currentPage) {
            // Integer math. With a step of 200, a width of 1000, position 1 and an offset of 300
            // pixels: x = margin + 200 + 60.
            x = MainActivity.getIndicatorMargin()
                    + MainActivity.getTabStep() * position
                    + MainActivity.getTabStep() * positionOffsetPixels / DeviceUtils.getScreenWidth();
            MainActivity.getIndicator(activity).setX(x);
        } else {
            // Counts back from the next tab. With a step of 200, a width of 1000, position 0 and
            // an offset of 700: x = margin + 200 - 60 = margin + 140.
            x = MainActivity.getIndicatorMargin()
                    + ((position + 1) * MainActivity.getTabStep())
                    - ((DeviceUtils.getScreenWidth() - positionOffsetPixels) * MainActivity.getTabStep()) / DeviceUtils.getScreenWidth();
            MainActivity.getIndicator(activity).setX(x);
        }

        // A zero offset means the pager rests on position. That position becomes the current page,
        // and the indicator snaps to the tab's exact x, which drops any rounding left by the
        // division.
        if(positionOffsetPixels == 0){
            MainActivity.setCurrentPage(activity, position);
            x = MainActivity.getIndicatorMargin()
                    + MainActivity.getTabStep() * position;
            MainActivity.getIndicator(activity).setX(x);
        }
    }
}

/*
 * Handles the lap/reset button of the stopwatch: while running it records a lap, and in any other
 * state it resets the stopwatch.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.free.easy.R;

class LapResetClickListener implements View.OnClickListener {

    final StopwatchView owner;

    LapResetClickListener(StopwatchView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // State 2 is running.
        if (owner.state == 2) {
            // Laps are numbered from 1 upward by the current list size: a string resource followed
            // by size + 1.
            String lapName = AppContext.getContext().getString(R.string.df) + (owner.laps.size() + 1);
            // Resuming moves startTime forward by the paused span, so this total leaves pauses
            // out.
            long lapTime = System.currentTimeMillis() - owner.startTime;
            NamedTimestamp lap = new NamedTimestamp(lapName, lapTime);
            // Inserted at the front so the newest lap is row 0; LapAdapter's differences depend on
            // this order.
            owner.laps.add(0, lap);
            owner.lapAdapter.setLaps(owner.laps);
            owner.lapAdapter.notifyDataSetChanged();
        } else {
            owner.reset();
        }
    }

}

/*
 * Runs the stopwatch state machine from the start/stop button: state 1 goes to 2 and starts a
 * fresh run, 2 goes to 3 and pauses, and 3 goes back to 2 and resumes. Each move swaps both button
 * icons.
 */
package com.galvevex;

import android.view.View;

import com.lorvirio.clock.free.easy.R;

class StartStopClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (owner.state == 1) { // initial
            owner.state = 2;
            owner.lapResetButton.setImageResource(R.drawable.gu);
            owner.startStopButton.setImageResource(R.drawable.ht);
            owner.startTimer();
        } else if (owner.state == 2) { // started
            owner.state = 3;
            owner.lapResetButton.setImageResource(R.drawable.hd);
            owner.startStopButton.setImageResource(R.drawable.hs);
            // A non-zero pauseTime stops TickRunnable from posting display updates.
            owner.pauseTime = System.currentTimeMillis();
        } else { // paused
            owner.state = 2;
            owner.lapResetButton.setImageResource(R.drawable.gu);
            owner.startStopButton.setImageResource(R.drawable.ht);
            // Moves startTime forward by the paused span so elapsed time leaves the pause out. If
            // start is 1000, the pause begins at 5000 and resume comes at 8000, start becomes 4000
            // and elapsed at 8000 reads 4000. No new TickRunnable is started here; the loop
            // started by startTimer picks up again.
            owner.startTime = owner.startTime + (System.currentTimeMillis() - owner.pauseTime);
            // Set back to zero so the tick loop resumes posting.
            owner.pauseTime = 0;
        }
    }

    final StopwatchView owner;

    StartStopClickListener(StopwatchView owner) {
        this.owner = owner;
    }

}

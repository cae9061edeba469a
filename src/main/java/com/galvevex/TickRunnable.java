/*
 * Runs in the background and, while the stopwatch is running and not paused, posts the elapsed
 * time to the owner's handler about every 90 ms. Once 90 minutes pass, it posts a stop instead.
 * The loop is left only when stopped becomes true.
 */
package com.galvevex;

class TickRunnable implements Runnable {

    @Override
    public void run() {
        while (true) {
            if (owner.stopped) {
                break;
            }
            // Posts happen only while state is 2 and pauseTime is 0.
            while (owner.state == 2 && owner.pauseTime == 0) {
                long elapsed = System.currentTimeMillis() - owner.startTime;
                try {
                    if (elapsed > 5400000) { // up to 90 minutes will stop automatically
                        owner.uiHandler.post(new StopAtLimitRunnable(this));
                    } else {
                    	owner.uiHandler.post(new DisplayUpdateRunnable(this, elapsed));
                    }
                    // The 90 ms sleep keeps updates near 11 per second; an interrupt or any other
                    // throwable is swallowed and the loop goes on.
                    Thread.sleep(90);
                } catch (Throwable t) {
                }
            }
        }
    }

    final StopwatchView owner;
    
	TickRunnable(StopwatchView owner) {
	    this.owner = owner;
	}

}

/*
 * Runs on the owner's handler thread after the tick loop posts it, and sets the stopwatch digits
 * from one fixed elapsed value in ms.
 */
package com.galvevex;

class DisplayUpdateRunnable implements Runnable {

	final TickRunnable owner;
	
	final long elapsed;
	
	DisplayUpdateRunnable(TickRunnable owner, long elapsed) {
	    this.owner = owner;
	    this.elapsed = elapsed;
	}

    @Override
    public void run() {
        owner.owner.setDigits(elapsed);
    }
}

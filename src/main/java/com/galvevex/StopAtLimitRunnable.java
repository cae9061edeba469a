/*
 * Posted by the tick loop once elapsed time passes its limit; resets the stopwatch and sets
 * stopped so that loop exits.
 */
package com.galvevex;

class StopAtLimitRunnable implements Runnable {

	final TickRunnable owner;
	
	StopAtLimitRunnable(TickRunnable owner) {
	    this.owner = owner;
	}

    @Override
    public void run() {
    	owner.owner.reset();
    	owner.owner.stopped = true;
    }
}

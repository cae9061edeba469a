/*
 * Holds a reference to the StartAppVideoListener passed in at construction.
 */
package com.galvevex;

/**
 * Reward object that keeps only the listener that created it.
 */
class VideoReward implements AdReward {
	final StartAppVideoListener parent;

	VideoReward(final StartAppVideoListener parent) {
		this.parent = parent;
	}
}

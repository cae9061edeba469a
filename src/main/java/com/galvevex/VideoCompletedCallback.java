package com.galvevex;

/**
 * Reward object that keeps only the listener that created it.
 */
class VideoCompletedCallback implements AdReward {
	final StartAppVideoListener parent;

	VideoCompletedCallback(final StartAppVideoListener parent) {
		this.parent = parent;
	}
}

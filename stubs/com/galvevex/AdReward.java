package com.galvevex;

/**
 * Stand-in for the ad SDK's reward type: marks what an ad hands out as a reward.
 */
public interface AdReward {
}

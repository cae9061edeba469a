package com.galvevex;

/**
 * Stand-in for the ad SDK's mapper: turns an AdConfig into a result.
 */
public interface Mapper<T> {

    /**
     * Returns the result for the config, or null to skip it.
     */
    T map(AdConfig config);
}

package com.galvevex;

/**
 * Stand-in for the ad SDK's base page load callback.
 */
public abstract class BaseLoadCallback<T> implements LoadCallback<T> {
}

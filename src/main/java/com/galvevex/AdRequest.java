package com.galvevex;

/**
 * Empty marker type passed to the lifecycle and reward callbacks.
 */
public interface AdRequest<T> {
}

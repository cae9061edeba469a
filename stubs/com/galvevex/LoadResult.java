package com.galvevex;

/**
 * Stand-in for the ad SDK's load result; nothing reads the value a load hands back.
 */
public class LoadResult<T> {

    public LoadResult() {
    }

    public LoadResult(T value) {
    }
}

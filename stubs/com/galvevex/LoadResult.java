package com.galvevex;

/**
 * Stand-in for the ad SDK's load result: the value a load hands back.
 */
public class LoadResult<T> {

    private T value;

    public LoadResult() {
    }

    public LoadResult(T value) {
        this.value = value;
    }
}

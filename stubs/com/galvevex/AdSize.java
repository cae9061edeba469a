package com.galvevex;

/**
 * Stand-in for the ad SDK's ad size: a width and a height.
 */
public class AdSize {

    private int width;

    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

package com.galvevex;

/**
 * Stand-in for the ad SDK's ad size: a width and a height.
 */
public class AdSize {

    private final int width;

    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the width.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Returns the height.
     */
    public int getHeight() {
        return height;
    }
}

package com.galvevex;

/**
 * A constant that stands for one int value.
 */
public interface IntEnum {

    /**
     * Returns the int this constant stands for.
     */
    int getValue();
}

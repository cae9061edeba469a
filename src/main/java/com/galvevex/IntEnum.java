/*
 * Lets code get the int value a constant stands for.
 */
package com.galvevex;

/**
 * A constant that stands for one int value.
 */
public interface IntEnum {

    int getValue();
}

/*
 * Three timer display modes, each carrying a fixed int value from 0 to 2.
 */
package com.galvevex;

public enum TimerMode {
    SIMPLE(0),
    DOUBLE(1),
    RECTANGLE(2);
    int value;

    TimerMode(int value) {
        this.value = value;
    }
}

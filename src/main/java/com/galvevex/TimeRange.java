package com.galvevex;

/**
 * Holds a start and end time as longs, with no ordering enforced between them.
 */
class TimeRange {
    long startTime;
    long endTime;
}

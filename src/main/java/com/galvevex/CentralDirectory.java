/*
 * Holds the two numbers needed to locate a zip's central directory.
 */
package com.galvevex;

/**
 * A zip's central directory, as its end record gives it: its offset and size in bytes.
 */
class CentralDirectory {
    long offset;
    long size;
}

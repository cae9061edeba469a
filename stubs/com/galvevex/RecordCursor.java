package com.galvevex;

/**
 * Stand-in for the ad SDK's record cursor: a Cursor over stored records.
 */
public interface RecordCursor<T> extends Cursor<T> {
}

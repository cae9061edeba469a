package com.galvevex;

/**
 * A LoadResult that also hands out a RecordCursor.
 */
public interface Provider<T> extends LoadResult<T> {

    RecordCursor getCursor();
}

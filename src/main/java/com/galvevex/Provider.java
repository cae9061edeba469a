/*
 * An abstract LoadResult whose subclasses must supply the RecordCursor that getCursor returns.
 */
package com.galvevex;

public abstract class Provider<T> extends LoadResult<T> {

    public abstract RecordCursor getCursor();
}

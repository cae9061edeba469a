/*
 * Protocol turns this into a thrift TList and back when writing or reading a list.
 */
package com.galvevex;

/**
 * Starts a list on the wire: the type of its elements and how many follow.
 */
public class ListHeader {

    public final byte elemType;

    public final int size;

    public ListHeader(byte elemType, int size) {
        this.elemType = elemType;
        this.size = size;
    }
}

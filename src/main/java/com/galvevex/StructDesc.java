/*
 * Protocol.writeStructBegin reads name directly through package access.
 */
package com.galvevex;

/**
 * Names a record on the wire.
 */
public class StructDesc {

    final String name;

    public StructDesc(String name) {
        this.name = name;
    }
}

/*
 * Pairs a field's name with its wire type byte and id; Protocol writes and reads these, and
 * records use getName for their JSON keys.
 */
package com.galvevex;

/**
 * Describes one field: its stored name, wire type and wire id. The name is kept as it is given;
 * the cipher is not applied to it.
 */
public class FieldDesc {

    private final String name;

    public final byte type;

    public final short id;

    /**
     * The cipher argument is never stored or used, so null is allowed; Protocol.readFieldBegin
     * passes null.
     */
    public FieldDesc(String name, byte type, short id, CipherBase cipher) {
        this.name = name;
        this.type = type;
        this.id = id;
    }

    /**
     * Returns the stored name unchanged.
     */
    public String decode() {
        return name;
    }

    /**
     * Also serves as the JSON key.
     */
    public String getName() {
        return name;
    }
}

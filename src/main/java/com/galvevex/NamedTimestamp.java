/*
 * Record pairing an optional string name with a long time, readable and writable both as a
 * field-by-field Protocol stream and as JSONObject keys. Static field descriptors supply the ids
 * and type codes the stream uses and the key names the JSON methods use. A null name marks it
 * absent, while the assignment of time is tracked in a one-entry presence flag array.
 */
package com.galvevex;

import org.json.JSONObject;

public class NamedTimestamp implements Codable {

    private static final StructDesc descriptor;

    public static final FieldDesc nameField;
    public static final FieldDesc timeField;

    static {
        descriptor = new StructDesc("");

        // Type code 11 goes with readString and 10 with readI64 in read, and ids 1 and 2 are the
        // cases of its switch, so changing one side means changing the other.
        nameField =
                new FieldDesc("DFA0D563C4608C4CD03578F82B927B4C", (byte) 11, (short)1, CipherHolder.getInstance());
        timeField =
                new FieldDesc("7E464B41916B28E6E0AD1ADDD6D28023", (byte) 10, (short)2, CipherHolder.getInstance());

    }

    // section fields

    private boolean[] presenceBits = new boolean[1]; // flags for primitive fields that have been assigned

    private String name;

    private long time;

    // section constructors

    public NamedTimestamp() {
    }

    public NamedTimestamp(
            String name,
            long time
    ) {
        this();

        this.name = name;

        this.time = time;
        // Only time gets a presence flag; a null name already marks the name as absent.
        setTimeSet(true);
    }

    // section field getters

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public boolean hasName() {
        return (name != null);
    }

    // section field setters

    public void setTimeSet(boolean set) {
        presenceBits[0] = set;
    }

    // section compare routines

    @Override
    public boolean equals(Object object) {
        return (object != null && object instanceof NamedTimestamp)
                   ? matches((NamedTimestamp)object)
                   : false;
    }

    /**
     * Two missing names count as equal, but a missing and a present one do not; for example (null,
     * 5) matches (null, 5) but not ("a", 5). The presence flag is not compared.
     */
    public boolean matches(NamedTimestamp other) {
        if (other == null) {
            return false;
        }
        boolean thisName = hasName();
        boolean otherName = other.hasName();
        if ((!thisName && !otherName) ||
            (thisName && otherName && name.equals(other.name))) {
            if (this.time == other.time) {
                return true;
            }
        }
        return false;
    }

    public void checkRequired() {
    }

    // section IO routines

    @Override
    public void write(Protocol oprot) throws ProtocolException {

        checkRequired();

        oprot.writeStructBegin(descriptor);

        // The name field is left out when null, while time is always written, as 0 if it was never
        // assigned.
        if (name != null) {

            oprot.writeFieldBegin(nameField);
            oprot.writeString(name);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(timeField);
        oprot.writeI64(time);
        oprot.writeFieldEnd();

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        FieldDesc schMeta;

        iprot.readStructBegin();

        while (true) {
            schMeta = iprot.readFieldBegin();
            // A field type of 0 marks the end of the struct's fields.
            if (schMeta.type == 0) {
                break;
            }

            // Unknown ids, and known ids with an unexpected type, are skipped so the stream stays
            // positioned at the next field header.
            switch (schMeta.id) {

            case 1: // field name
                if (schMeta.type == 11) {
                    name = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 2: // field time
                if (schMeta.type == 10) {
                    time = iprot.readI64();
                    setTimeSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            default:
                ProtocolUtil.skip(iprot, schMeta.type);
                break;
            }

            iprot.readFieldEnd();
        }

        iprot.readStructEnd();

        checkRequired();
    }

    @Override
    public void writeJson(JSONObject p) throws ProtocolException {

        checkRequired();
        try {

            if (this.name != null) {

                p.put(NamedTimestamp.nameField.getName(), this.name);

            }

            p.put(NamedTimestamp.timeField.getName(), this.time);

        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void readJson(JSONObject p) throws ProtocolException {

        checkRequired();
        try {

            // Only keys that are present overwrite fields; absent keys keep the current values, so
            // reading into an already filled object merges into it.
            if (p.has(NamedTimestamp.nameField.getName())) {
                name = p.optString(NamedTimestamp.nameField.getName());

            }

            if (p.has(NamedTimestamp.timeField.getName())) {
                time = p.optLong(NamedTimestamp.timeField.getName());
                setTimeSet(true);
            }

        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, since equal objects always share it, but
        // every instance lands in the same hash bucket.
        return 0;
    }
}

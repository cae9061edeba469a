/*
 * Record of two optional strings, a name and a value, that reads and writes itself either as a
 * Protocol field stream or as JSONObject keys. Both fields mark absence with null, so no presence
 * flag array is kept. Static descriptors hold the ids 1 and 2, the string type code 11 and the key
 * names that the JSON methods use.
 */
package com.galvevex;

import org.json.JSONObject;

public class NamedValue implements Codable {

    private static final StructDesc descriptor;

    public static final FieldDesc nameField;
    public static final FieldDesc valueField;

    static {
        // Built once in the static block and shared by every instance; both descriptors take the
        // CipherHolder singleton, so its creation is attempted when this class is initialized.
        descriptor = new StructDesc("");

        nameField =
                new FieldDesc("77E2E7F5DEA8FAFBE778C6BA30B78107", (byte) 11, (short)1, CipherHolder.getInstance());
        valueField =
                new FieldDesc("B9DF3FAA64FCD95ED255F6ED95254074", (byte) 11, (short)2, CipherHolder.getInstance());

    }

    // section fields

    private String name;

    private String value;

    // section constructors

    public NamedValue() {
    }

    public NamedValue(
            String name,
            String value
    ) {
        this();

        this.name = name;

        this.value = value;
    }

    // section field getters

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean hasName() {
        return (name != null);
    }

    public boolean hasValue() {
        return (value != null);
    }

    // section compare routines

    @Override
    public boolean equals(Object object) {
        return (object != null && object instanceof NamedValue)
                   ? matches((NamedValue)object)
                   : false;
    }

    /**
     * Null and null count as equal, null and a string do not. The name is compared first and the
     * value only if the names agree; for example ("Beep", null) matches ("Beep", null) but not
     * ("Beep", "").
     */
    public boolean matches(NamedValue other) {
        if (other == null) {
            return false;
        }
        boolean thisName = hasName();
        boolean otherName = other.hasName();
        if ((!thisName && !otherName) ||
            (thisName && otherName && name.equals(other.name))) {
            boolean thisValue = hasValue();
            boolean otherValue = other.hasValue();
            if ((!thisValue && !otherValue) ||
                (thisValue && otherValue && value.equals(other.value))) {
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

        // Each string is written only when non-null, so a record with both fields null writes just
        // the stop marker between struct begin and end.
        if (name != null) {

            oprot.writeFieldBegin(nameField);
            oprot.writeString(name);
            oprot.writeFieldEnd();
        }
        if (value != null) {

            oprot.writeFieldBegin(valueField);
            oprot.writeString(value);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        FieldDesc schMeta;

        iprot.readStructBegin();

        while (true) {
            schMeta = iprot.readFieldBegin();
            // Type 0 ends the loop, and any other header is handled and then closed with
            // readFieldEnd.
            if (schMeta.type == 0) {
                break;
            }

            // An id other than 1 or 2, or a type other than 11, is skipped rather than failing, so
            // streams that carry extra fields still read.
            switch (schMeta.id) {

            case 1: // field name
                if (schMeta.type == 11) {
                    name = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 2: // field value
                if (schMeta.type == 11) {
                    value = iprot.readString();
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

                p.put(NamedValue.nameField.getName(), this.name);

            }

            if (this.value != null) {

                p.put(NamedValue.valueField.getName(), this.value);

            }

        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void readJson(JSONObject p) throws ProtocolException {

        checkRequired();
        try {

            // A missing key leaves the current string unchanged, and a present key replaces it.
            if (p.has(NamedValue.nameField.getName())) {
                name = p.optString(NamedValue.nameField.getName());

            }

            if (p.has(NamedValue.valueField.getName())) {
                value = p.optString(NamedValue.valueField.getName());

            }

        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with equals because equal objects trivially share it.
        return 0;
    }
}

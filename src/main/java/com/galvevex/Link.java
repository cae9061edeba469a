/*
 * Holds an optional label and uri string and moves them through a Protocol field stream or a
 * JSONObject. Only non-null values are written. A read assigns only the fields it finds, so
 * missing ones keep their current values. equalTo compares the two strings by presence and
 * content, and Card calls it for its nested link.
 */
package com.galvevex;

import org.json.JSONObject;

public class Link implements Codable {
 
    /**
     * Both strings are null when unset, and null alone marks a field absent.
     */
    private java.lang.String __label_;
    private java.lang.String __uri_;
    private static final StructDesc STRUCT_DESC = new StructDesc("");
    /**
     * Both descriptors use code 11 with ids 1 and 2. read checks the same id and code pairs, and
     * the JSON methods use getName() as each key.
     */
    public static final FieldDesc LABEL_FIELD = new FieldDesc("70E2BD2EEA97FCB36A7E1B2271297055", (byte) 11, (short)1, Defaults.get());
    public static final FieldDesc URI_FIELD = new FieldDesc("03F4C3D0F56673A42AE567DFE9FA5A0A", (byte) 11, (short)2, Defaults.get());

    public Link() {
    }

    /**
     * Either argument may be null; that field then counts as absent and is not written.
     */
    public Link(
        java.lang.String label,
        java.lang.String uri
    ) {
        this();
        this.__label_ = label;
        this.__uri_ = uri;
    }

    @Override
    public void write(Protocol __prot) throws ProtocolException {
        validate();

        __prot.writeStructBegin(STRUCT_DESC);
        // A null label is left out, and the uri is handled the same way.
        if (__label_ != null) {
            __prot.writeFieldBegin(LABEL_FIELD);
            __prot.writeString(__label_);
            __prot.writeFieldEnd();
        }
        if (__uri_ != null) {
            __prot.writeFieldBegin(URI_FIELD);
            __prot.writeString(__uri_);
            __prot.writeFieldEnd();
        }
        // The stop marker after the last field is what read's type-0 check waits for before it
        // reads the struct end.
        __prot.writeFieldStop();
        __prot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject __json) throws ProtocolException {
        validate();
        // JSON errors are wrapped in ProtocolException so callers catch one type for both formats.
        try {
            if (__label_ != null) {
                __json.put(LABEL_FIELD.getName(), __label_);
            }
            if (__uri_ != null) {
                __json.put(URI_FIELD.getName(), __uri_);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void read(Protocol __prot) throws ProtocolException {
        __prot.readStructBegin();
        while (true) {
            FieldDesc __field = __prot.readFieldBegin();
            // field type 0 ends the struct
            if (__field.type == 0) {
                break;
            }
            switch (__field.id) {
            case 1:
                // A field with id 1 but another type code is skipped, and the label keeps its
                // previous value.
                if (__field.type == 11) {
                    __label_= __prot.readString();
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            case 2:
                if (__field.type == 11) {
                    __uri_= __prot.readString();
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            // Unrecognized ids are skipped by type, so extra fields in the stream do not stop the
            // read.
            default:
                ProtocolUtil.skip(__prot, __field.type);
                break;
            }
            __prot.readFieldEnd();
        }
        __prot.readStructEnd();
        validate();

    }

    @Override
    public void readJson(JSONObject __json) throws ProtocolException {
        validate();
        try {
            // Each key is checked with has() first, so a missing key leaves the current value
            // unchanged.
            if (__json.has(LABEL_FIELD.getName())) {
                __label_= __json.optString(LABEL_FIELD.getName());
            }
            if (__json.has(URI_FIELD.getName())) {
                __uri_= __json.optString(URI_FIELD.getName());
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public void validate() {
    }

    public boolean hasLabel() {
        return __label_ != null;
    }

    public boolean hasUri() {
        return __uri_ != null;
    }

    public boolean equalTo(Link other) {
        if (other == null) {
            return false;
        }
        boolean this_label = this.hasLabel();
        boolean other_label = other.hasLabel();
        // Both null counts as equal and one null as unequal; for example, label null against label
        // "x" returns false before the uri is looked at.
        boolean label_equal = !this_label && !other_label || 
                this_label && other_label && 
                __label_.equals(other.__label_);
        if (!label_equal) {
            return false;
        }
        boolean this_uri = this.hasUri();
        boolean other_uri = other.hasUri();
        boolean uri_equal = !this_uri && !other_uri || 
                this_uri && other_uri && 
                __uri_.equals(other.__uri_);
        if (!uri_equal) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        // Non-Link arguments, null included, are unequal; otherwise equalTo decides.
        if (other != null && other instanceof Link) {
            return equalTo((Link)other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash means any two links that equalTo treats as equal always hash alike.
        return 0;
    }
}

/*
 * A record with an optional name, code and nested Address that can be written and read either
 * through Protocol or as a JSONObject. A field is present when it is non-null, and only present
 * fields are written. read and readJson fill fields in place, so they work on a fresh instance or
 * on one that already holds values. equals compares field by field through equalTo, and hashCode
 * is fixed so the two stay consistent.
 */
package com.galvevex;

import org.json.JSONObject;

public class NamedAddress implements Codable {
 
    /**
     * Each of the three fields counts as absent when null; the has methods, both writers and
     * equalTo all test that.
     */
    private java.lang.String __name_;
    private java.lang.String __code_;
    private Address __detail_;
    /**
     * Shared by all instances; only write passes it to writeStructBegin.
     */
    private static final StructDesc STRUCT_DESC = new StructDesc("");
    /**
     * Wire id 1, type 11 for strings. FieldDesc keeps this string unchanged, so it is both the
     * JSON key and the field name given to the protocol; changing it changes both.
     */
    public static final FieldDesc NAME_FIELD = new FieldDesc("5E52F65CACD061DE9E59C6E45512E921", (byte) 11, (short)1, Defaults.get());
    public static final FieldDesc CODE_FIELD = new FieldDesc("85A27C65775E141A01C9CD239737B4CB", (byte) 11, (short)2, Defaults.get());
    /**
     * Type 12 is a nested struct. The ids here must match the case labels in read, which chooses
     * fields by id.
     */
    public static final FieldDesc DETAIL_FIELD = new FieldDesc("8DA13B93E49E0FFE4D8E81024B21EE7A", (byte) 12, (short)10, Defaults.get());

    public NamedAddress() {
    }

    @Override
    public void write(Protocol __prot) throws ProtocolException {
        // validate has an empty body, so this call rejects nothing.
        validate();

        __prot.writeStructBegin(STRUCT_DESC);
        if (__name_ != null) {
            __prot.writeFieldBegin(NAME_FIELD);
            __prot.writeString(__name_);
            __prot.writeFieldEnd();
        }
        if (__code_ != null) {
            __prot.writeFieldBegin(CODE_FIELD);
            __prot.writeString(__code_);
            __prot.writeFieldEnd();
        }
        // Detail goes last, after the strings, with its own stop marker inside the field.
        if (__detail_ != null) {
            __prot.writeFieldBegin(DETAIL_FIELD);
            __detail_.write(__prot);
            __prot.writeFieldEnd();
        }
        // Written even when all three fields are null, so read still finds the end of an empty
        // record.
        __prot.writeFieldStop();
        __prot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject __json) throws ProtocolException {
        validate();
        // Any failure from put or from the nested Address becomes a ProtocolException; one already
        // thrown by Address is wrapped a second time.
        try {
            if (__name_ != null) {
                __json.put(NAME_FIELD.getName(), __name_);
            }
            if (__code_ != null) {
                __json.put(CODE_FIELD.getName(), __code_);
            }
            if (__detail_ != null) {
                // The Address writes into its own object, which is stored under the detail key, so
                // the JSON nests the way the wire form does.
                JSONObject __detail_elem = new JSONObject();
                __detail_.writeJson(__detail_elem);
                __json.put(DETAIL_FIELD.getName(), __detail_elem);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void read(Protocol __prot) throws ProtocolException {
        __prot.readStructBegin();
        // Absent fields keep their prior values, so a NamedAddress read into again can keep an old
        // name or code.
        while (true) {
            // Only the type and id of the returned descriptor are used; its name and cipher play
            // no part.
            FieldDesc __field = __prot.readFieldBegin();
            // field type 0 ends the struct
            if (__field.type == 0) {
                break;
            }
            // Name and code are ids 1–2 (type 11) and detail is id 10 (type 12). Other ids, and
            // known ids sent with another type, are skipped.
            switch (__field.id) {
            case 1:
                if (__field.type == 11) {
                    __name_= __prot.readString();
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            case 2:
                if (__field.type == 11) {
                    __code_= __prot.readString();
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            case 10:
                if (__field.type == 12) {
                    // The new Address is assigned before its read, so a failing read leaves it
                    // partly filled in __detail_.
                    __detail_= new Address();
                    __detail_.read(__prot);
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            default:
                ProtocolUtil.skip(__prot, __field.type);
                break;
            }
            // Called after every field, skipped ones included, so each readFieldBegin is paired
            // with an end.
            __prot.readFieldEnd();
        }
        __prot.readStructEnd();
        // Runs after the struct end; with its empty body, a record that carried none of the three
        // fields still reads without error.
        validate();

    }

    @Override
    public void readJson(JSONObject __json) throws ProtocolException {
        // Runs before any field is taken here, whereas read calls it only after the whole struct
        // is read.
        validate();
        try {
            if (__json.has(NAME_FIELD.getName())) {
                // An absent key keeps the current value. optString turns a number like 12 into
                // "12".
                __name_= __json.optString(NAME_FIELD.getName());
            }
            if (__json.has(CODE_FIELD.getName())) {
                __code_= __json.optString(CODE_FIELD.getName());
            }
            if (__json.has(DETAIL_FIELD.getName())) {
                // A fresh Address replaces any earlier detail whenever the key is present, even
                // when its value is not an object.
                __detail_= new Address();
                // optJSONObject gives null when the value is not a JSON object, and that null is
                // passed on to Address.readJson.
                JSONObject __detail_elem = __json.optJSONObject(DETAIL_FIELD.getName());
                __detail_.readJson(__detail_elem);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Empty, so every record passes; write, writeJson, read and readJson all call it.
     */
    public void validate() {
    }

    public boolean hasName() {
        return __name_ != null;
    }

    public boolean hasCode() {
        return __code_ != null;
    }

    public boolean hasDetail() {
        return __detail_ != null;
    }

    /**
     * Returns at the first field that differs. A field counts as equal when both sides lack it or
     * both hold equal values. Example: both names "a", codes null and "x", so the check stops at
     * code and returns false.
     */
    public boolean equalTo(NamedAddress other) {
        if (other == null) {
            return false;
        }
        boolean this_name = this.hasName();
        boolean other_name = other.hasName();
        // && binds tighter than ||, so this reads (both absent) || (both present && equal);
        // String.equals runs only when both names are non-null.
        boolean name_equal = !this_name && !other_name || 
                this_name && other_name && 
                __name_.equals(other.__name_);
        if (!name_equal) {
            return false;
        }
        boolean this_code = this.hasCode();
        boolean other_code = other.hasCode();
        boolean code_equal = !this_code && !other_code || 
                this_code && other_code && 
                __code_.equals(other.__code_);
        if (!code_equal) {
            return false;
        }
        boolean this_detail = this.hasDetail();
        boolean other_detail = other.hasDetail();
        // Detail compares through Address.isEqualTo. Both absent counts as equal, and one absent
        // does not.
        boolean detail_equal = !this_detail && !other_detail || 
                this_detail && other_detail && 
                __detail_.isEqualTo(other.__detail_);
        if (!detail_equal) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        // Anything that is not a NamedAddress, null included, is unequal; subclasses also pass the
        // instanceof test.
        if (other != null && other instanceof NamedAddress) {
            return equalTo((NamedAddress)other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant, so every pair equalTo accepts shares a hash. A new hash must stay equal for
        // such pairs.
        return 0;
    }

    /**
     * Null when no name was read. hasName() applies the same test.
     */
    public String getName() {
        return __name_;
    }

    /**
     * Null when absent, the same test hasCode applies.
     */
    public String getCode() {
        return __code_;
    }

    /**
     * Returns the held Address itself, so changes made through it alter this NamedAddress. Null
     * means absent.
     */
    public Address getDetail() {
        return __detail_;
    }
}

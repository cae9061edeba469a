/*
 * Holds a single optional text string and converts it to and from a Protocol field stream or a
 * JSONObject. A null text is never written. A read that finds no text field leaves the current
 * value in place. equalTo treats two missing texts as equal and otherwise compares the strings.
 */
package com.galvevex;

import org.json.JSONObject;

public class Title implements Codable {
 
    /**
     * Null when unset, which is the only way the text is treated as absent.
     */
    private java.lang.String __text_;
    private static final StructDesc STRUCT_DESC = new StructDesc("");
    /**
     * The only descriptor: id 1 with type code 11, matched by read before it calls readString.
     */
    public static final FieldDesc TEXT_FIELD = new FieldDesc("664B52E16AA91106489CD045A6D6D171", (byte) 11, (short)1, Defaults.get());

    public Title() {
    }

    /**
     * A null argument leaves the text absent, just as the no-argument constructor does.
     */
    public Title(
        java.lang.String text
    ) {
        this();
        this.__text_ = text;
    }

    @Override
    public void write(Protocol __prot) throws ProtocolException {
        validate();

        __prot.writeStructBegin(STRUCT_DESC);
        // A struct with no text still gets its begin, stop marker and end, so read sees an empty
        // field list.
        if (__text_ != null) {
            __prot.writeFieldBegin(TEXT_FIELD);
            __prot.writeString(__text_);
            __prot.writeFieldEnd();
        }
        __prot.writeFieldStop();
        __prot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject __json) throws ProtocolException {
        validate();
        try {
            if (__text_ != null) {
                __json.put(TEXT_FIELD.getName(), __text_);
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
                // A field with id 1 and another type code is skipped instead of read as a string,
                // and the text keeps its old value.
                if (__field.type == 11) {
                    __text_= __prot.readString();
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            // Any other id is skipped by its type code so the read can go on past it.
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
            // The has() check means a missing key keeps the current text rather than setting it to
            // null.
            if (__json.has(TEXT_FIELD.getName())) {
                __text_= __json.optString(TEXT_FIELD.getName());
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public void validate() {
    }

    public boolean hasText() {
        return __text_ != null;
    }

    public boolean equalTo(Title other) {
        if (other == null) {
            return false;
        }
        boolean this_text = this.hasText();
        boolean other_text = other.hasText();
        // Example: both texts null gives true, and "A" against "a" gives false because
        // String.equals is case-sensitive.
        boolean text_equal = !this_text && !other_text || 
                this_text && other_text && 
                __text_.equals(other.__text_);
        if (!text_equal) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (other != null && other instanceof Title) {
            return equalTo((Title)other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash means any two titles that equalTo treats as equal always hash alike.
        return 0;
    }
}

/*
 * Wraps an optional Card and a note string and converts them to and from a Protocol field stream
 * or a JSONObject. The card is written and read by delegating to Card's own methods inside field
 * id 1, and the note is a plain string at id 2. Null fields are omitted when writing. Fields
 * missing from the input keep their current values when reading. equalTo compares the card through
 * Card.equalTo and the note as a string.
 */
package com.galvevex;

import org.json.JSONObject;

public class Section implements Codable {
 
    /**
     * Null when unset; a non-null card is written as a nested struct.
     */
    private Card __card_;
    private java.lang.String __note_;
    private static final StructDesc STRUCT_DESC = new StructDesc("");
    /**
     * The card uses type code 12 and the note uses code 11, and read matches those codes before
     * accepting each id.
     */
    public static final FieldDesc CARD_FIELD = new FieldDesc("8DA13B93E49E0FFE4D8E81024B21EE7A", (byte) 12, (short)1, Defaults.get());
    public static final FieldDesc NOTE_FIELD = new FieldDesc("F5D002B487871796065F913F1850FD30", (byte) 11, (short)2, Defaults.get());

    public Section() {
    }

    @Override
    public void write(Protocol __prot) throws ProtocolException {
        validate();

        __prot.writeStructBegin(STRUCT_DESC);
        // The card's own write emits its full struct, including its stop marker, between this
        // field's begin and end calls.
        if (__card_ != null) {
            __prot.writeFieldBegin(CARD_FIELD);
            __card_.write(__prot);
            __prot.writeFieldEnd();
        }
        if (__note_ != null) {
            __prot.writeFieldBegin(NOTE_FIELD);
            __prot.writeString(__note_);
            __prot.writeFieldEnd();
        }
        // Ends the field list after the last present field; read stops its loop at the type-0
        // field that marks this point.
        __prot.writeFieldStop();
        __prot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject __json) throws ProtocolException {
        validate();
        try {
            if (__card_ != null) {
                // The card is serialized into its own JSONObject and stored under the card key as
                // a nested object.
                JSONObject __card_elem = new JSONObject();
                __card_.writeJson(__card_elem);
                __json.put(CARD_FIELD.getName(), __card_elem);
            }
            if (__note_ != null) {
                __json.put(NOTE_FIELD.getName(), __note_);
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
                // A new Card replaces any previous one and then reads its fields from the same
                // stream, leaving the stream just after the card's struct end.
                if (__field.type == 12) {
                    __card_= new Card();
                    __card_.read(__prot);
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            case 2:
                if (__field.type == 11) {
                    __note_= __prot.readString();
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            // Unknown ids are skipped by type code, so the known fields still read when the stream
            // carries extra fields.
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
            if (__json.has(CARD_FIELD.getName())) {
                // A fresh Card is built whenever the card key is present and fills itself from the
                // child object.
                __card_= new Card();
                JSONObject __card_elem = __json.optJSONObject(CARD_FIELD.getName());
                __card_.readJson(__card_elem);
            }
            if (__json.has(NOTE_FIELD.getName())) {
                __note_= __json.optString(NOTE_FIELD.getName());
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public void validate() {
    }

    public boolean hasCard() {
        return __card_ != null;
    }

    public boolean hasNote() {
        return __note_ != null;
    }

    public boolean equalTo(Section other) {
        if (other == null) {
            return false;
        }
        boolean this_card = this.hasCard();
        boolean other_card = other.hasCard();
        // Cards compare by content through Card.equalTo; two missing cards count as equal, and one
        // missing card makes the sections unequal.
        boolean card_equal = !this_card && !other_card || 
                this_card && other_card && 
                __card_.equalTo(other.__card_);
        if (!card_equal) {
            return false;
        }
        boolean this_note = this.hasNote();
        boolean other_note = other.hasNote();
        boolean note_equal = !this_note && !other_note || 
                this_note && other_note && 
                __note_.equals(other.__note_);
        if (!note_equal) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        // Only Section arguments reach equalTo; anything else, null included, is unequal.
        if (other != null && other instanceof Section) {
            return equalTo((Section)other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash means any two sections that equalTo counts as equal always hash alike.
        return 0;
    }

    /**
     * Stores the reference as given, so later changes to that Card appear in this section's
     * output.
     */
    public void setCard(Card card) {
        this.__card_ = card;
    }

    public void setNote(String note) {
        this.__note_ = note;
    }
}

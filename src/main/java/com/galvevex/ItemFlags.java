/*
 * Holds two optional strings, a timestamp and an enabled flag, and moves them between this object,
 * a field-tagged Protocol stream and a JSONObject. write and writeJson emit the strings only when
 * non-null, but they always emit timestamp and enabled. read and readJson overwrite only the
 * fields found in their input, and set the presence bit for timestamp or enabled when those
 * arrive. isSameAs backs equals and ignores the presence bits, so equality rests on the four
 * values alone.
 */
package com.galvevex;

import org.json.JSONObject;

/**
 * Two optional strings plus a timestamp and an enabled flag that always hold a value. presenceBits
 * records whether timestamp (index 0) and enabled (index 1) came from input. Only read, readJson
 * and the copy constructor set them.
 */
public class ItemFlags implements Codable
{
    /**
     * write, writeJson and isSameAs never consult these bits, so a default value and the same
     * value read from input serialize and compare identically.
     */
    private boolean[] presenceBits = new boolean[2];
    private static final StructDesc EMPTY_STRUCT_NAME = new StructDesc("");
    
    /**
     * read matches on literal ids and type codes rather than on these descriptors, so a change to
     * an id or type here must be mirrored in read's switch. The getName() of each descriptor
     * supplies the JSON key for writeJson and readJson.
     */
    public static final FieldDesc NAME_TAG = new FieldDesc("7AD4B5C7E1E95F3FDD5A5676293CA410", (byte) 11, (short) 1, Defaults.instance());
    public static final FieldDesc TITLE_TAG = new FieldDesc("D9BD7C8CAF73DDB571647AF845B4A530", (byte) 11, (short) 2, Defaults.instance());
    public static final FieldDesc TIMESTAMP_TAG = new FieldDesc("423B33B69E5BB630D901F0E744D65D00", (byte) 10, (short) 3, Defaults.instance());
    public static final FieldDesc ENABLED_TAG = new FieldDesc("8BEA55448720A340DFDA7448213A1BC7", (byte) 2, (short) 4, Defaults.instance());

    private String name;
    private String title;
    private long timestamp;
    private boolean enabled;

    /**
     * timestamp starts at 0 and both presence bits start false, so a fresh instance that is
     * written out emits timestamp 0 and enabled true.
     */
    public ItemFlags() {
        this.enabled = true;
    }

    /**
     * Copies the presence bits and all four values, sharing the Strings by reference. The has
     * checks only skip assignments that would store null, so the result matches other field for
     * field. A null argument throws NullPointerException at the arraycopy.
     */
    public ItemFlags(ItemFlags other) {
        System.arraycopy(other.presenceBits, 0, this.presenceBits, 0, other.presenceBits.length);

        if (other.hasName()) {
            this.name = other.name;
        }
        if (other.hasTitle()) {
            this.title = other.title;
        }

        this.timestamp = other.timestamp;
        this.enabled = other.enabled;
    }

    @Override
    public void write(Protocol oprot) throws ProtocolException {
        this.validate();

        // Fields go out in id order 1 to 4, and writeFieldStop ends the field sequence that read
        // loops over.
        oprot.writeStructBegin(EMPTY_STRUCT_NAME);
        if (this.name != null) {
            oprot.writeFieldBegin(NAME_TAG);
            oprot.writeString(this.name);
            oprot.writeFieldEnd();
        }

        if (this.title != null) {
            oprot.writeFieldBegin(TITLE_TAG);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }

        // The primitives cannot be null, so timestamp and enabled appear in every output even when
        // their presence bits are false.
        oprot.writeFieldBegin(TIMESTAMP_TAG);
        oprot.writeI64(this.timestamp);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(ENABLED_TAG);
        oprot.writeBool(this.enabled);
        oprot.writeFieldEnd();

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject jsonContainer) throws ProtocolException {
        this.validate();

        // put replaces any key already in jsonContainer, and any exception it raises is rethrown
        // wrapped in ProtocolException.
        try {

            if (this.name != null) {
                jsonContainer.put(NAME_TAG.getName(), this.name);
            }

            if (this.title != null) {
                jsonContainer.put(TITLE_TAG.getName(), this.title);
            }

            jsonContainer.put(TIMESTAMP_TAG.getName(), this.timestamp);

            jsonContainer.put(ENABLED_TAG.getName(), this.enabled);

        } catch (Exception ex) {
            throw new ProtocolException(ex);
        }
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        // Fields are not reset first, so a field missing from the stream keeps its current value;
        // reading into a default instance leaves enabled true unless field 4 arrives.
        iprot.readStructBegin();
        while (true) {
            FieldDesc field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            // A known id with an unexpected type is skipped rather than decoded, which keeps the
            // stream aligned and leaves that field at its prior value. Presence bits are set only
            // when the type matches.
            switch (field.id) {
                case 1: 
                    if (field.type == 11) {
                        this.name = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: 
                    if (field.type == 11) {
                        this.title = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: 
                    if (field.type == 10) {
                        this.timestamp = iprot.readI64();
                        this.markTimestampPresent(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4: 
                    if (field.type == 2) {
                        this.enabled = iprot.readBool();
                        this.markEnabledPresent(true);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped, so streams that carry extra fields still read.
                default: 
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        this.validate();
    }

    @Override
    public void readJson(JSONObject jsonContainer) throws ProtocolException {
        // Here validate runs before the JSON is applied, while read calls it after decoding.
        this.validate();

        try {

            if (jsonContainer.has(NAME_TAG.getName())) {
                this.name = jsonContainer.optString(NAME_TAG.getName());
            }

            if (jsonContainer.has(TITLE_TAG.getName())) {
                this.title = jsonContainer.optString(TITLE_TAG.getName());
            }

            // optLong gives 0 when the value cannot be read as a number, yet the presence bit is
            // still set; optBoolean below gives false in the same case.
            if (jsonContainer.has(TIMESTAMP_TAG.getName())) {
                this.timestamp = jsonContainer.optLong(TIMESTAMP_TAG.getName());
                this.markTimestampPresent(true);
            }

            if (jsonContainer.has(ENABLED_TAG.getName())) {
                this.enabled = jsonContainer.optBoolean(ENABLED_TAG.getName());
                this.markEnabledPresent(true);
            }

        } catch (Exception ex) {
            // Fields assigned before the failure stay changed.
            throw new ProtocolException(ex);
        }
    }

    /**
     * Example: a fresh instance and one that read timestamp 0 and enabled true compare equal,
     * because their presence bits differ but are not compared. A null other gives false.
     */
    public boolean isSameAs(ItemFlags other) {
        // Optional strings match when absent on both sides or equal; timestamp and enabled must be equal
        boolean rhs = false;
        
        if (other != null) {
            boolean lhsNameSpecified = this.hasName();
            boolean rhsNameSpecified = other.hasName();

            if ((lhsNameSpecified || rhsNameSpecified)
                && !(lhsNameSpecified && rhsNameSpecified && this.name.equals(other.name))) {
                return rhs;
            }

            boolean lhsTitleSpecified = this.hasTitle();
            boolean rhsTitleSpecified = other.hasTitle();

            if ((lhsTitleSpecified || rhsTitleSpecified)
                && !(lhsTitleSpecified && rhsTitleSpecified && this.title.equals(other.title))) {
                return rhs;
            }

            if (this.timestamp != other.timestamp) {
                return rhs;
            }
            // This point is reached only when names, titles and timestamps all match, so enabled
            // decides the result.
            rhs = (
                (this.enabled == other.enabled));
        }
        
        return rhs;
    }

    public void validate() {
    }

    public String getName() {
        return this.name;
    }

    public boolean hasName() {
        return (this.name != null);
    }

    public String getTitle() {
        return this.title;
    }

    public boolean hasTitle() {
        return (this.title != null);
    }

    /**
     * Sets only the bit and leaves timestamp unchanged; marking it false does not stop write from
     * emitting timestamp.
     */
    public void markTimestampPresent(boolean value) { this.presenceBits[0] = value; }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void markEnabledPresent(boolean value) { this.presenceBits[1] = value; }

    @Override
    public boolean equals(Object other) {
        // instanceof is already false for null. Subclass instances are accepted and compared
        // through isSameAs.
        return other != null && other instanceof ItemFlags ? this.isSameAs((ItemFlags) other) : false;
    }

    @Override
    public int hashCode() {
        // A constant value keeps hash codes equal for any two objects that equals accepts.
        return 0;
    }
}

/*
 * Encodes a record of one optional string and three numbers, either as numbered, typed fields
 * through a Protocol or as a JSONObject keyed by each FieldDesc name. The two writers emit the
 * label only when it is non-null but always emit count, level and ratio. The two readers assign
 * whatever fields arrive, raise the matching presence flags and leave absent fields as they were,
 * so a reused instance keeps its earlier values. isSameAs, equals and hashCode look at the four
 * values only.
 */
package com.galvevex;

import org.json.JSONObject;

/**
 * Record with an optional label and three numeric fields. write, read, writeJson and readJson must
 * agree on the field ids and type bytes declared below.
 */
public class Sample implements Codable {
    private static final StructDesc structName = new StructDesc("");
    /**
     * read accepts a field only when both its id and its type byte match these descriptors; for
     * example, id 2 must come with type 8 to reach count.
     */
    public static final FieldDesc labelKey = new FieldDesc("7AD4B5C7E1E95F3FDD5A5676293CA410", (byte) 11, (short) 1, Defaults.instance());
    public static final FieldDesc countKey = new FieldDesc("CFB1BB6C1B56E4DFE59D9D29F2110E36", (byte) 8, (short) 2, Defaults.instance());
    public static final FieldDesc levelKey = new FieldDesc("99C686688D7F668CE198752838926849", (byte) 8, (short) 3, Defaults.instance());
    public static final FieldDesc ratioKey = new FieldDesc("C149EBF419FC93739CA1A4A80F129994", (byte) 4, (short) 4, Defaults.instance());

    // Set flags for count, level and ratio, in that order
    private boolean[] presentFlags = new boolean[3];
    private String label;
    private int count;
    private int level;
    private double ratio;

    public Sample() {
    }

    public boolean hasLabel() {
        return label != null;
    }
    public String getLabel() {
        return label;
    }

    /**
     * read and readJson set these flags when the field arrives. write ignores them.
     */
    public void markCountSet(boolean isSet) {
        presentFlags[0] = isSet;
    }

    public void markLevelSet(boolean isSet) {
        presentFlags[1] = isSet;
    }

    public void markRatioSet(boolean isSet) {
        presentFlags[2] = isSet;
    }

    /**
     * The body is empty, so the calls from all four codec methods change nothing; a new instance
     * starts with a null label, zeros and cleared flags.
     */
    public void initDefaults() {
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        initDefaults();

        protocol.writeStructBegin(structName);

        if (hasLabel()) {
            protocol.writeFieldBegin(labelKey);
            protocol.writeString(getLabel());
            protocol.writeFieldEnd();
        }
        // Nothing checks presence here: a never-set instance still writes 0, 0 and 0.0, and
        // reading that stream back marks all three flags set.
        protocol.writeFieldBegin(countKey);
        protocol.writeI32(count);
        protocol.writeFieldEnd();

        protocol.writeFieldBegin(levelKey);
        protocol.writeI32(level);
        protocol.writeFieldEnd();
        protocol.writeFieldBegin(ratioKey);
        protocol.writeDouble(ratio);
        protocol.writeFieldEnd();
        // read leaves its loop only when readFieldBegin returns type 0, so this stop must close
        // the field list before writeStructEnd.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();

        while (true) {
            FieldDesc fieldDesc = protocol.readFieldBegin();
            if (fieldDesc.type == 0) { break; }
            // An unknown id, or a known id with another type byte, goes to ProtocolUtil.skip with
            // that type and the loop moves on, so id 2 sent as type 11 leaves count and its flag
            // unchanged; a repeated id overwrites the earlier value.
            switch (fieldDesc.id) {
                case 1:
                    switch (fieldDesc.type) {
                        case 11:
                            label = protocol.readString();
                            break;
                        default:
                            ProtocolUtil.skip(protocol, fieldDesc.type);
                    }
                    break;
                case 2:
                    switch (fieldDesc.type) {
                        case 8:
                            count = protocol.readI32();
                            markCountSet(true);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, fieldDesc.type);
                    }
                    break;
                case 3:
                    switch (fieldDesc.type) {
                        case 8:
                            level = protocol.readI32();
                            markLevelSet(true);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, fieldDesc.type);
                    }
                    break;
                case 4:
                    switch (fieldDesc.type) {
                        case 4:
                            ratio = protocol.readDouble();
                            markRatioSet(true);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, fieldDesc.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(protocol, fieldDesc.type);
            }

            protocol.readFieldEnd();
        }

        protocol.readStructEnd();
        initDefaults();
    }

    @Override
    public void writeJson(JSONObject json) throws ProtocolException {
        initDefaults();
        try {
            if (hasLabel()) {
                String labelVal = getLabel();
                json.put(labelKey.getName(), labelVal);
            }
            // As in write, the numbers are put unconditionally, so a default instance yields keys
            // for count, level and ratio but none for label.
            Integer countVal = count;
            json.put(countKey.getName(), countVal);
            Integer levelVal = level;
            json.put(levelKey.getName(), levelVal);
            Double ratioVal = ratio;
            json.put(ratioKey.getName(), ratioVal);
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void readJson(JSONObject json) throws ProtocolException {
        initDefaults();
        try {
            // json.has decides presence, so a present key sets the field and its flag even when
            // the opt accessor falls back to its default for a value of the wrong kind.
            if (json.has(labelKey.getName())) {
                label = json.optString(labelKey.getName());
            }
            if (json.has(countKey.getName())) {
                count = json.optInt(countKey.getName());
                markCountSet(true);
            }
            if (json.has(levelKey.getName())) {
                level = json.optInt(levelKey.getName());
                markLevelSet(true);
            }
            if (json.has(ratioKey.getName())) {
                ratio = json.optDouble(ratioKey.getName());
                markRatioSet(true);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Labels match when both are null or both are equal strings, and numbers are compared as
     * primitives. The presence flags are ignored, so an instance that read count 0 equals a fresh
     * one.
     */
    public boolean isSameAs(Sample o) {
        if (o == null) { return false; }
        boolean aHas = hasLabel(), bHas = o.hasLabel();
        if (!(( !aHas && !bHas ) || ( aHas && bHas && label.equals(o.label) ))) {
            return false;
        }
        if (count != o.count) {
            return false;
        }
        if (level != o.level) {
            return false;
        }
        if (ratio != o.ratio) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Sample)) { return false; }
        return isSameAs((Sample) o);
    }

    /**
     * Every instance hashes to 0, which is consistent with equals because equal instances share
     * that value.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}

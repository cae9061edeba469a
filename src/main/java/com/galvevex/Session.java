/*
 * Encodes a record of four optional strings and two optional nested Sample values, either through
 * a Protocol as numbered, typed fields or through a JSONObject keyed by the FieldDesc names. A
 * field is written only when it is non-null. Nested values are handed to Sample's own write and
 * writeJson inside the enclosing field, so one stream or JSON tree carries the whole record. The
 * readers build a fresh Sample for each nested field that arrives and leave absent fields as they
 * were. isSameAs compares field by field and recurses into Sample.isSameAs for the nested values.
 */
package com.galvevex;

import org.json.JSONObject;

public class Session implements Codable {
    private static final StructDesc structName = new StructDesc("");
    /**
     * Ids 1 to 6 match the cases in read. Title, subtitle, note and summary use type byte 11 and
     * are read with readString; start and end use 12 and are read as nested Samples.
     */
    public static final FieldDesc titleKey = new FieldDesc("A3C13A9E0861F68E881420E681E00EC5", (byte) 11, (short) 1, Defaults.instance());
    public static final FieldDesc subtitleKey = new FieldDesc("EB0A6F1D241A50712E940A3B96A9CAFE", (byte) 11, (short) 2, Defaults.instance());
    public static final FieldDesc startKey = new FieldDesc("F329C0A2BE43A2E6638ED63CD886B22D", (byte) 12, (short) 3, Defaults.instance());
    public static final FieldDesc endKey = new FieldDesc("DA6C999C99B90F73F26B392383CF5482", (byte) 12, (short) 4, Defaults.instance());
    public static final FieldDesc noteKey = new FieldDesc("08F388011801B9E8F0F37E70B9B36437", (byte) 11, (short) 5, Defaults.instance());
    public static final FieldDesc summaryKey = new FieldDesc("E76F8ACC700AFF08A25AEC27FB088F39", (byte) 11, (short) 6, Defaults.instance());

    /**
     * Every field is nullable and null means absent; each has method is only a null test, and
     * write, writeJson and isSameAs branch on it.
     */
    private String title;
    private String subtitle;
    private Sample start;
    private Sample end;
    private String note;
    private String summary;

    public Session() {
    }

    public boolean hasTitle() {
        return title != null;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasSubtitle() {
        return subtitle != null;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean hasStart() {
        return start != null;
    }

    public Sample getStart() {
        return start;
    }

    public boolean hasEnd() {
        return end != null;
    }

    public Sample getEnd() {
        return end;
    }

    public boolean hasNote() {
        return note != null;
    }

    public String getNote() {
        return note;
    }

    public boolean hasSummary() {
        return summary != null;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * The body is empty, so the calls at the start of write, writeJson and readJson and at the end
     * of read have no effect.
     */
    public void initDefaults() {
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        initDefaults();

        protocol.writeStructBegin(structName);

        if (hasTitle()) {
            protocol.writeFieldBegin(titleKey);
            protocol.writeString(getTitle());
            protocol.writeFieldEnd();
        }
        if (hasSubtitle()) {
            protocol.writeFieldBegin(subtitleKey);
            protocol.writeString(getSubtitle());
            protocol.writeFieldEnd();
        }
        // The nested Sample writes its own struct begin, fields, stop and struct end between this
        // field's begin and end, so read must pass the same protocol to Sample.read at that point.
        if (hasStart()) {
            protocol.writeFieldBegin(startKey);
            getStart().write(protocol);
            protocol.writeFieldEnd();
        }
        if (hasEnd()) {
            protocol.writeFieldBegin(endKey);
            getEnd().write(protocol);
            protocol.writeFieldEnd();
        }
        if (hasNote()) {
            protocol.writeFieldBegin(noteKey);
            protocol.writeString(getNote());
            protocol.writeFieldEnd();
        }
        if (hasSummary()) {
            protocol.writeFieldBegin(summaryKey);
            protocol.writeString(getSummary());
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();

        // Any field order is accepted. When an id repeats, the later value replaces the earlier
        // one, and for start or end the earlier Sample object is dropped.
        while (true) {
            FieldDesc fieldDesc = protocol.readFieldBegin();
            if (fieldDesc.type == 0) { break; }
            switch (fieldDesc.id) {
                case 1:
                    switch (fieldDesc.type) {
                        case 11:
                            title = protocol.readString();
                            break;
                        default:
                            ProtocolUtil.skip(protocol, fieldDesc.type);
                    }
                    break;
                case 2:
                    switch (fieldDesc.type) {
                        case 11:
                            subtitle = protocol.readString();
                            break;
                        default:
                            ProtocolUtil.skip(protocol, fieldDesc.type);
                    }
                    break;
                case 3:
                    switch (fieldDesc.type) {
                        // A new Sample is created before reading, so a start object already handed
                        // to a caller is not changed. Sample.read consumes the nested struct
                        // through its own stop and struct end, which leaves the stream at this
                        // field's end.
                        case 12:
                            start = new Sample();
                            start.read(protocol);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, fieldDesc.type);
                    }
                    break;
                case 4:
                    switch (fieldDesc.type) {
                        case 12:
                            end = new Sample();
                            end.read(protocol);
                            break;
                        default:
                            ProtocolUtil.skip(protocol, fieldDesc.type);
                    }
                    break;
                case 5:
                    switch (fieldDesc.type) {
                        case 11:
                            note = protocol.readString();
                            break;
                        default:
                            ProtocolUtil.skip(protocol, fieldDesc.type);
                    }
                    break;
                case 6:
                    switch (fieldDesc.type) {
                        case 11:
                            summary = protocol.readString();
                            break;
                        default:
                            ProtocolUtil.skip(protocol, fieldDesc.type);
                    }
                    break;
                // Unknown ids, and known ids with an unexpected type byte, go to
                // ProtocolUtil.skip, so input with extra or retyped fields can still be read; id 3
                // sent as type 11 leaves start unchanged.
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
            if (hasTitle()) {
                String titleVal = getTitle();
                json.put(titleKey.getName(), titleVal);
            }
            if (hasSubtitle()) {
                String subtitleVal = getSubtitle();
                json.put(subtitleKey.getName(), subtitleVal);
            }
            // Each nested value becomes a child JSONObject that Sample.writeJson fills first and
            // that is then stored under the field's key name, so start always carries the three
            // numeric keys and carries the label key only when it is set.
            if (hasStart()) {
                JSONObject startVal = new JSONObject();
                getStart().writeJson(startVal);
                json.put(startKey.getName(), startVal);
            }
            if (hasEnd()) {
                JSONObject endVal = new JSONObject();
                getEnd().writeJson(endVal);
                json.put(endKey.getName(), endVal);
            }
            if (hasNote()) {
                String noteVal = getNote();
                json.put(noteKey.getName(), noteVal);
            }
            if (hasSummary()) {
                String summaryVal = getSummary();
                json.put(summaryKey.getName(), summaryVal);
            }
        } catch (Exception e) {
            // The nested writeJson already throws ProtocolException, and it is caught here and
            // wrapped again, as is any exception from json.put.
            throw new ProtocolException(e);
        }
    }

    @Override
    public void readJson(JSONObject json) throws ProtocolException {
        // Only keys present in json are applied; a field whose key is missing keeps its current
        // value and is not reset to null.
        initDefaults();
        try {
            if (json.has(titleKey.getName())) {
                title = json.optString(titleKey.getName());
            }
            if (json.has(subtitleKey.getName())) {
                subtitle = json.optString(subtitleKey.getName());
            }
            if (json.has(startKey.getName())) {
                start = new Sample();
                // If the value is not a JSON object, optJSONObject gives null and the nested
                // readJson fails with a ProtocolException.
                start.readJson(json.optJSONObject(startKey.getName()));
            }
            if (json.has(endKey.getName())) {
                end = new Sample();
                end.readJson(json.optJSONObject(endKey.getName()));
            }
            if (json.has(noteKey.getName())) {
                note = json.optString(noteKey.getName());
            }
            if (json.has(summaryKey.getName())) {
                summary = json.optString(summaryKey.getName());
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Each pair of fields matches when both are absent, or both are present and equal. Mixed
     * presence returns false at once; for example, a null note against an empty-string note does
     * not match.
     */
    public boolean isSameAs(Session o) {
        if (o == null) { return false; }
        boolean aHas = hasTitle(), bHas = o.hasTitle();
        if (!(( !aHas && !bHas ) || ( aHas && bHas && title.equals(o.title) ))) {
            return false;
        }
        aHas = hasSubtitle(); bHas = o.hasSubtitle();
        if (!(( !aHas && !bHas ) || ( aHas && bHas && subtitle.equals(o.subtitle) ))) {
            return false;
        }
        aHas = hasStart(); bHas = o.hasStart();
        // Nested values compare through Sample.isSameAs, so their presence flags play no part.
        if (!(( !aHas && !bHas ) || ( aHas && bHas && start.isSameAs(o.start) ))) {
            return false;
        }
        aHas = hasEnd(); bHas = o.hasEnd();
        if (!(( !aHas && !bHas ) || ( aHas && bHas && end.isSameAs(o.end) ))) {
            return false;
        }
        aHas = hasNote(); bHas = o.hasNote();
        if (!(( !aHas && !bHas ) || ( aHas && bHas && note.equals(o.note) ))) {
            return false;
        }
        aHas = hasSummary(); bHas = o.hasSummary();
        if (!(( !aHas && !bHas ) || ( aHas && bHas && summary.equals(o.summary) ))) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses, and the cast then compares only the six fields
        // declared here.
        if (o == null || !(o instanceof Session)) { return false; }
        return isSameAs((Session) o);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which stays consistent with equals because equal instances
        // share that value.
        return 0;
    }
}

package com.galvevex;

import org.json.JSONObject;

/**
 * Struct of eight ints and three optional strings, written field by field to a Protocol or a
 * JSONObject.
 */
public class SettingsRecord implements Codable {

    private static final StructDesc messageDescriptor;

    public static final FieldDesc idField;
    public static final FieldDesc titleField;
    public static final FieldDesc kindField;
    public static final FieldDesc levelField;
    public static final FieldDesc modeField;
    public static final FieldDesc summaryField;
    public static final FieldDesc priorityField;
    public static final FieldDesc statusField;
    public static final FieldDesc noteField;
    public static final FieldDesc countField;
    public static final FieldDesc totalField;

    static {
        messageDescriptor = new StructDesc("");

        // The short is the wire field id that read() switches on, and the byte is its type: 8 is
        // read as an int, 11 as a string. Changing either makes earlier data for that field be
        // skipped on read. getName() on these descriptors also supplies the JSON keys.
        idField =
                new FieldDesc("2E675192E7B814323C0C045891DC2F29", (byte) 8, (short)1, CipherHolder.getInstance());
        titleField =
                new FieldDesc("37B579A355824AED9A0FEE25792A8241", (byte) 11, (short)2, CipherHolder.getInstance());
        kindField =
                new FieldDesc("C5986D96017BBBB55FA2BE94DD39CCA8", (byte) 8, (short)3, CipherHolder.getInstance());
        levelField =
                new FieldDesc("5C343C460ABE4E2FC76283EF3944313F", (byte) 8, (short)4, CipherHolder.getInstance());
        modeField =
                new FieldDesc("7131A85D387457EDDB1A188B1341B8D7", (byte) 8, (short)5, CipherHolder.getInstance());
        summaryField =
                new FieldDesc("C8A3FB8C1172C2A34B0C6287F4FB42DF", (byte) 11, (short)6, CipherHolder.getInstance());
        priorityField =
                new FieldDesc("EC147C33FBBA071B23E20D0BFFD960B0F07FC0D446D7AFEEC77786E17191D3C3", (byte) 8, (short)7, CipherHolder.getInstance());
        statusField =
                new FieldDesc("67AA3DE1BA9B8E75F03A658B89E00F79", (byte) 8, (short)8, CipherHolder.getInstance());
        noteField =
                new FieldDesc("F38FA39F18CB5F7A9400FD2DFB3E6061", (byte) 11, (short)9, CipherHolder.getInstance());
        countField =
                new FieldDesc("78869247C0EB6B593DF5D9BF3DCDFD02", (byte) 8, (short)10, CipherHolder.getInstance());
        totalField =
                new FieldDesc("923F3FB3856D667B18FD6D73DF964C4B", (byte) 8, (short)11, CipherHolder.getInstance());

    }

    // section fields

    private boolean[] presenceBits = new boolean[8]; // flags for primitive fields that have been assigned

    /**
     * presenceBits covers the int fields only, at indexes 0 to 7 in the order id, kind, level,
     * mode, priority, status, count, total. The strings mark absence with null instead.
     */
    private int id;

    private String title;

    private int kind;

    private int level;

    private int mode;

    private String summary;

    private int priority;

    private int status;

    private String note;

    private int count;

    private int total;

    // section constructors

    public SettingsRecord() {
    }

    /**
     * Every int field is flagged as assigned. String arguments may be null, meaning absent.
     */
    public SettingsRecord(
            int id,
            String title,
            int kind,
            int level,
            int mode,
            String summary,
            int priority,
            int status,
            String note,
            int count,
            int total
    ) {
        this();

        this.id = id;
        setIdSet(true);

        this.title = title;
        this.kind = kind;
        setKindSet(true);

        this.level = level;
        setLevelSet(true);

        this.mode = mode;
        setModeSet(true);

        this.summary = summary;
        this.priority = priority;
        setPrioritySet(true);

        this.status = status;
        setStatusSet(true);

        this.note = note;
        this.count = count;
        setCountSet(true);

        this.total = total;
        setTotalSet(true);
    }

    /**
     * A null source throws at the first line. Presence flags are copied unchanged, and strings are
     * immutable, so sharing their references is enough.
     */
    public SettingsRecord(SettingsRecord from) {
        System.arraycopy(from.presenceBits, 0, presenceBits, 0, from.presenceBits.length);

        this.id = from.id;

        if (from.hasTitle()) {
            this.title = from.title;
        }
        this.kind = from.kind;

        this.level = from.level;

        this.mode = from.mode;

        if (from.hasSummary()) {
            this.summary = from.summary;
        }
        this.priority = from.priority;

        this.status = from.status;

        if (from.hasNote()) {
            this.note = from.note;
        }
        this.count = from.count;

        this.total = from.total;

    }

    // section field getters

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public int getTotal() {
        return total;
    }

    public int getMode() {
        return mode;
    }

    public int getLevel() {
        return level;
    }

    public boolean hasTitle() {
        return (title != null);
    }

    public boolean hasNote() {
        return (note != null);
    }

    public boolean hasSummary() {
        return (summary != null);
    }

    public String getSummary() {
        return summary;
    }

    public int getStatus() {
        return status;
    }

    public int getPriority() {
        return priority;
    }

    public int getKind() {
        return kind;
    }

    // section field setters

    public void setIdSet(boolean set) {
        presenceBits[0] = set;
    }

    public void setKindSet(boolean set) {
        presenceBits[1] = set;
    }

    public void setLevelSet(boolean set) {
        presenceBits[2] = set;
    }

    public void setModeSet(boolean set) {
        presenceBits[3] = set;
    }

    public void setPrioritySet(boolean set) {
        presenceBits[4] = set;
    }

    public void setStatusSet(boolean set) {
        presenceBits[5] = set;
    }

    public void setCountSet(boolean set) {
        presenceBits[6] = set;
    }

    public void setTotalSet(boolean set) {
        presenceBits[7] = set;
    }

    /**
     * This is the only value setter, and it also flags count as assigned.
     */
    public void setCount(int value) {
        count = value;
        setCountSet(true);
    }

    // section compare routines

    @Override
    public boolean equals(Object object) {
        // Equality is field by field through matches. Null or any other type is never equal.
        return (object != null && object instanceof SettingsRecord)
                   ? matches((SettingsRecord)object)
                   : false;
    }

    @Override
    public int hashCode() {
        // A constant stays consistent with equals whatever the fields hold, but it puts every
        // instance in the same hash bucket.
        return 0;
    }

    /**
     * Fields are compared in id order, stopping at the first difference. Two null strings count as
     * equal; null against non-null never does.
     */
    public boolean matches(SettingsRecord other) {
        if (other == null) {
            return false;
        }
        if (this.id == other.id) {
            boolean thisTitle = hasTitle();
            boolean otherTitle = other.hasTitle();
            if ((!thisTitle && !otherTitle) ||
                (thisTitle && otherTitle && title.equals(other.title))) {
                if (this.kind == other.kind) {
                    if (this.level == other.level) {
                        if (this.mode == other.mode) {
                            boolean thisSummary = hasSummary();
                            boolean otherSummary = other.hasSummary();
                            if ((!thisSummary && !otherSummary) ||
                                (thisSummary && otherSummary && summary.equals(other.summary))) {
                                if (this.priority == other.priority) {
                                    if (this.status == other.status) {
                                        boolean thisNote = hasNote();
                                        boolean otherNote = other.hasNote();
                                        if ((!thisNote && !otherNote) ||
                                            (thisNote && otherNote && note.equals(other.note))) {
                                            if (this.count == other.count) {
                                                if (this.total == other.total) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * No field is required, so this checks nothing. It is still called around every read and
     * write.
     */
    public void checkRequired() {
    }

    // section IO routines

    @Override
    public void write(Protocol oprot) throws ProtocolException {

        checkRequired();

        oprot.writeStructBegin(messageDescriptor);

        // Int fields are always written, even if never assigned, in which case they go out as 0.
        oprot.writeFieldBegin(idField);
        oprot.writeI32(id);
        oprot.writeFieldEnd();

        // Null strings are left out entirely, so reading that data back leaves the field as it
        // was.
        if (title != null) {

            oprot.writeFieldBegin(titleField);
            oprot.writeString(title);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(kindField);
        oprot.writeI32(kind);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(levelField);
        oprot.writeI32(level);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(modeField);
        oprot.writeI32(mode);
        oprot.writeFieldEnd();

        if (summary != null) {

            oprot.writeFieldBegin(summaryField);
            oprot.writeString(summary);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(priorityField);
        oprot.writeI32(priority);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(statusField);
        oprot.writeI32(status);
        oprot.writeFieldEnd();

        if (note != null) {

            oprot.writeFieldBegin(noteField);
            oprot.writeString(note);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(countField);
        oprot.writeI32(count);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(totalField);
        oprot.writeI32(total);
        oprot.writeFieldEnd();

        // read() treats a field of type 0 as this end marker and leaves its loop there.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        FieldDesc schMeta;

        // read() does not reset the object: fields absent from the input keep their current
        // values.
        iprot.readStructBegin();

        while (true) {
            schMeta = iprot.readFieldBegin();
            if (schMeta.type == 0) {
                break;
            }

            switch (schMeta.id) {

            case 1: // field id
                // A known id arriving with an unexpected type is skipped instead of failing, and
                // so is any unknown id under default.
                if (schMeta.type == 8) {
                    id = iprot.readI32();
                    setIdSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 2: // field title
                if (schMeta.type == 11) {
                    title = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 3: // field kind
                if (schMeta.type == 8) {
                    kind = iprot.readI32();
                    setKindSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 4: // field level
                if (schMeta.type == 8) {
                    level = iprot.readI32();
                    setLevelSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 5: // field mode
                if (schMeta.type == 8) {
                    mode = iprot.readI32();
                    setModeSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 6: // field summary
                if (schMeta.type == 11) {
                    summary = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 7: // field priority
                if (schMeta.type == 8) {
                    priority = iprot.readI32();
                    setPrioritySet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 8: // field status
                if (schMeta.type == 8) {
                    status = iprot.readI32();
                    setStatusSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 9: // field note
                if (schMeta.type == 11) {
                    note = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 10: // field count
                if (schMeta.type == 8) {
                    count = iprot.readI32();
                    setCountSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 11: // field total
                if (schMeta.type == 8) {
                    total = iprot.readI32();
                    setTotalSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            default:
                ProtocolUtil.skip(iprot, schMeta.type);
                break;
            }

            // readFieldEnd follows every field, skipped ones included, keeping the protocol in
            // step.
            iprot.readFieldEnd();
        }

        iprot.readStructEnd();

        checkRequired();
    }

    @Override
    public void writeJson(JSONObject p) throws ProtocolException {

        checkRequired();
        try {

            // Ints are boxed before put. Any exception, including one from put, is rethrown as
            // ProtocolException.
            Integer _id = this.id;
            p.put(SettingsRecord.idField.getName(), _id);

            if (this.title != null) {

                String _title = this.title;
                p.put(SettingsRecord.titleField.getName(), _title);

            }

            Integer _kind = this.kind;
            p.put(SettingsRecord.kindField.getName(), _kind);

            Integer _level = this.level;
            p.put(SettingsRecord.levelField.getName(), _level);

            Integer _mode = this.mode;
            p.put(SettingsRecord.modeField.getName(), _mode);

            if (this.summary != null) {

                String _summary = this.summary;
                p.put(SettingsRecord.summaryField.getName(), _summary);

            }

             Integer _priority = this.priority;
            p.put(SettingsRecord.priorityField.getName(), _priority);

            Integer _status = this.status;
            p.put(SettingsRecord.statusField.getName(), _status);

            if (this.note != null) {

                String _note = this.note;
                p.put(SettingsRecord.noteField.getName(), _note);

            }

            Integer _count = this.count;
            p.put(SettingsRecord.countField.getName(), _count);

            Integer _total = this.total;
            p.put(SettingsRecord.totalField.getName(), _total);

        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void readJson(JSONObject p) throws ProtocolException {

        checkRequired();
        try {

            // Only keys present in the object overwrite fields; the rest keep their values.
            if (p.has(SettingsRecord.idField.getName())) {
                // For a value that is not numeric, optInt yields 0 rather than throwing, and the
                // field is still flagged as assigned.
                id = p.optInt(SettingsRecord.idField.getName());
                setIdSet(true);
            }

            if (p.has(SettingsRecord.titleField.getName())) {
                title = p.optString(SettingsRecord.titleField.getName());

            }

            if (p.has(SettingsRecord.kindField.getName())) {
                kind = p.optInt(SettingsRecord.kindField.getName());
                setKindSet(true);
            }

            if (p.has(SettingsRecord.levelField.getName())) {
                level = p.optInt(SettingsRecord.levelField.getName());
                setLevelSet(true);
            }

            if (p.has(SettingsRecord.modeField.getName())) {
                mode = p.optInt(SettingsRecord.modeField.getName());
                setModeSet(true);
            }

            if (p.has(SettingsRecord.summaryField.getName())) {
                summary = p.optString(SettingsRecord.summaryField.getName());

            }

            if (p.has(SettingsRecord.priorityField.getName())) {
                priority = p.optInt(SettingsRecord.priorityField.getName());
                setPrioritySet(true);
            }

            if (p.has(SettingsRecord.statusField.getName())) {
                status = p.optInt(SettingsRecord.statusField.getName());
                setStatusSet(true);
            }

            if (p.has(SettingsRecord.noteField.getName())) {
                note = p.optString(SettingsRecord.noteField.getName());

            }

            if (p.has(SettingsRecord.countField.getName())) {
                count = p.optInt(SettingsRecord.countField.getName());
                setCountSet(true);
            }

            if (p.has(SettingsRecord.totalField.getName())) {
                total = p.optInt(SettingsRecord.totalField.getName());
                setTotalSet(true);
            }

        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
}

/*
 * Record of eleven settings fields, eight ints and three optional strings, that converts to and
 * from a Protocol field stream and a JSONObject. Static descriptors fix the id, type code and key
 * name of each field: write emits the fields in id order, read dispatches on id, and the JSON
 * methods use the descriptor names as keys. Int fields track assignment in presenceBits through
 * the set*Set methods, while strings use null. The type also offers copying, field-wise equality
 * and a single value setter for enabled.
 */
package com.galvevex;

import org.json.JSONObject;

public class SettingsRecord implements Codable {

    /**
     * The descriptor passed to writeStructBegin; it carries an empty name.
     */
    private static final StructDesc messageDescriptor;

    public static final FieldDesc idField;
    public static final FieldDesc repeatDaysField;
    public static final FieldDesc hourField;
    public static final FieldDesc minuteField;
    public static final FieldDesc amPmField;
    public static final FieldDesc labelField;
    public static final FieldDesc vibrationField;
    public static final FieldDesc soundField;
    public static final FieldDesc soundUriField;
    public static final FieldDesc enabledField;
    public static final FieldDesc snoozeField;

    static {
        // Descriptors are created once when the class loads and are shared by all instances; each
        // takes the CipherHolder singleton, whose creation is attempted here if it does not exist
        // yet.
        messageDescriptor = new StructDesc("");

        // Ids run 1 to 11 in field order. Type 8 pairs with writeI32 and readI32 and type 11 with
        // the string calls, and the switch in read repeats these same pairs, so both must change
        // together.
        idField =
                new FieldDesc("2E675192E7B814323C0C045891DC2F29", (byte) 8, (short)1, CipherHolder.getInstance());
        repeatDaysField =
                new FieldDesc("37B579A355824AED9A0FEE25792A8241", (byte) 11, (short)2, CipherHolder.getInstance());
        hourField =
                new FieldDesc("C5986D96017BBBB55FA2BE94DD39CCA8", (byte) 8, (short)3, CipherHolder.getInstance());
        minuteField =
                new FieldDesc("5C343C460ABE4E2FC76283EF3944313F", (byte) 8, (short)4, CipherHolder.getInstance());
        amPmField =
                new FieldDesc("7131A85D387457EDDB1A188B1341B8D7", (byte) 8, (short)5, CipherHolder.getInstance());
        labelField =
                new FieldDesc("C8A3FB8C1172C2A34B0C6287F4FB42DF", (byte) 11, (short)6, CipherHolder.getInstance());
        vibrationField =
                new FieldDesc("EC147C33FBBA071B23E20D0BFFD960B0F07FC0D446D7AFEEC77786E17191D3C3", (byte) 8, (short)7, CipherHolder.getInstance());
        soundField =
                new FieldDesc("67AA3DE1BA9B8E75F03A658B89E00F79", (byte) 8, (short)8, CipherHolder.getInstance());
        soundUriField =
                new FieldDesc("F38FA39F18CB5F7A9400FD2DFB3E6061", (byte) 11, (short)9, CipherHolder.getInstance());
        enabledField =
                new FieldDesc("78869247C0EB6B593DF5D9BF3DCDFD02", (byte) 8, (short)10, CipherHolder.getInstance());
        snoozeField =
                new FieldDesc("923F3FB3856D667B18FD6D73DF964C4B", (byte) 8, (short)11, CipherHolder.getInstance());

    }

    // section fields

    private boolean[] presenceBits = new boolean[8]; // flags for primitive fields that have been assigned

    /**
     * presenceBits covers the int fields only, at indexes 0 to 7 in the order id, hour, minute,
     * amPm, vibration, sound, enabled, snooze. The strings mark absence with null instead.
     */
    private int id;

    /**
     * Null means repeatDays is absent; it is then left out of both the stream output and the JSON
     * output.
     */
    private String repeatDays;

    private int hour;

    private int minute;

    private int amPm;

    /**
     * Label, like repeatDays and soundUri, is optional and written only when non-null.
     */
    private String label;

    private int vibration;

    private int sound;

    private String soundUri;

    private int enabled;

    private int snooze;

    // section constructors

    public SettingsRecord() {
    }

    /**
     * Every int argument is stored and flagged as assigned; the string arguments are stored as
     * given, null included, and need no flag.
     */
    public SettingsRecord(
            int id,
            String repeatDays,
            int hour,
            int minute,
            int amPm,
            String label,
            int vibration,
            int sound,
            String soundUri,
            int enabled,
            int snooze
    ) {
        // The field initializer has already made all eight presence flags false, and each set*Set
        // call below turns one of them on.
        this();

        this.id = id;
        setIdSet(true);

        this.repeatDays = repeatDays;
        this.hour = hour;
        setHourSet(true);

        this.minute = minute;
        setMinuteSet(true);

        this.amPm = amPm;
        setAmPmSet(true);

        this.label = label;
        this.vibration = vibration;
        setVibrationSet(true);

        this.sound = sound;
        setSoundSet(true);

        this.soundUri = soundUri;
        this.enabled = enabled;
        setEnabledSet(true);

        this.snooze = snooze;
        setSnoozeSet(true);
    }

    /**
     * Copies every field and all presence flags from another record; a null argument throws
     * NullPointerException at the arraycopy.
     */
    public SettingsRecord(SettingsRecord from) {
        // Copies from.presenceBits.length entries, which is 8 for every record, because the array
        // is never reassigned after its initializer.
        System.arraycopy(from.presenceBits, 0, presenceBits, 0, from.presenceBits.length);

        this.id = from.id;

        // When the source string is null, the target keeps its own default of null, so the result
        // is the same as a plain copy.
        if (from.hasRepeatDays()) {
            this.repeatDays = from.repeatDays;
        }
        this.hour = from.hour;

        this.minute = from.minute;

        this.amPm = from.amPm;

        if (from.hasLabel()) {
            this.label = from.label;
        }
        this.vibration = from.vibration;

        this.sound = from.sound;

        if (from.hasSoundUri()) {
            this.soundUri = from.soundUri;
        }
        this.enabled = from.enabled;

        this.snooze = from.snooze;

    }

    // section field getters

    public int getEnabled() {
        return enabled;
    }

    public String getRepeatDays() {
        return repeatDays;
    }

    public int getId() {
        return id;
    }

    public String getSoundUri() {
        return soundUri;
    }

    public int getSnooze() {
        return snooze;
    }

    public int getAmPm() {
        return amPm;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * For the string fields, presence is just a null test; the int fields have no has method, only
     * the set*Set flags.
     */
    public boolean hasRepeatDays() {
        return (repeatDays != null);
    }

    public boolean hasSoundUri() {
        return (soundUri != null);
    }

    public boolean hasLabel() {
        return (label != null);
    }

    public String getLabel() {
        return label;
    }

    public int getSound() {
        return sound;
    }

    public int getVibration() {
        return vibration;
    }

    public int getHour() {
        return hour;
    }

    // section field setters

    public void setIdSet(boolean set) {
        // Each of these setters only flips its flag and never touches the value; for example,
        // setHourSet(false) leaves hour as it was.
        presenceBits[0] = set;
    }

    public void setHourSet(boolean set) {
        presenceBits[1] = set;
    }

    public void setMinuteSet(boolean set) {
        presenceBits[2] = set;
    }

    public void setAmPmSet(boolean set) {
        presenceBits[3] = set;
    }

    public void setVibrationSet(boolean set) {
        presenceBits[4] = set;
    }

    public void setSoundSet(boolean set) {
        presenceBits[5] = set;
    }

    public void setEnabledSet(boolean set) {
        presenceBits[6] = set;
    }

    /**
     * Index 7 is the last slot of the eight-entry array, so a new int field would need the array
     * grown and a new index.
     */
    public void setSnoozeSet(boolean set) {
        presenceBits[7] = set;
    }

    /**
     * This is the only value setter, and it also flags enabled as assigned.
     */
    public void setEnabled(int value) {
        enabled = value;
        setEnabledSet(true);
    }

    // section compare routines

    @Override
    public boolean equals(Object object) {
        // Anything that is not a SettingsRecord, null included, is unequal; otherwise the
        // field-wise matches decides.
        return (object != null && object instanceof SettingsRecord)
                   ? matches((SettingsRecord)object)
                   : false;
    }

    @Override
    public int hashCode() {
        // Returning 0 keeps hashCode consistent with the matches-based equals, at the cost of
        // every record sharing one hash bucket.
        return 0;
    }

    /**
     * Compares the fields in id order and stops at the first difference. Presence flags are
     * ignored, so an unassigned hour of 0 equals an assigned hour of 0. For example, ids 3 and 3
     * with hours 7 and 8 fail at the hour check and return false.
     */
    public boolean matches(SettingsRecord other) {
        if (other == null) {
            return false;
        }
        if (this.id == other.id) {
            boolean thisRepeatDays = hasRepeatDays();
            boolean otherRepeatDays = other.hasRepeatDays();
            // Two null strings match, null against a value does not, and two values must be equal
            // by String.equals.
            if ((!thisRepeatDays && !otherRepeatDays) ||
                (thisRepeatDays && otherRepeatDays && repeatDays.equals(other.repeatDays))) {
                if (this.hour == other.hour) {
                    if (this.minute == other.minute) {
                        if (this.amPm == other.amPm) {
                            boolean thisLabel = hasLabel();
                            boolean otherLabel = other.hasLabel();
                            if ((!thisLabel && !otherLabel) ||
                                (thisLabel && otherLabel && label.equals(other.label))) {
                                if (this.vibration == other.vibration) {
                                    if (this.sound == other.sound) {
                                        boolean thisSoundUri = hasSoundUri();
                                        boolean otherSoundUri = other.hasSoundUri();
                                        if ((!thisSoundUri && !otherSoundUri) ||
                                            (thisSoundUri && otherSoundUri && soundUri.equals(other.soundUri))) {
                                            if (this.enabled == other.enabled) {
                                                if (this.snooze == other.snooze) {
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
     * Has no checks, so any field state passes; the read, write and JSON methods call it at their
     * start or end.
     */
    public void checkRequired() {
    }

    // section IO routines

    @Override
    public void write(Protocol oprot) throws ProtocolException {

        checkRequired();

        // Int fields are written every time, unassigned ones as 0, while each string is written
        // only when non-null, all in ascending id order.
        oprot.writeStructBegin(messageDescriptor);

        oprot.writeFieldBegin(idField);
        oprot.writeI32(id);
        oprot.writeFieldEnd();

        if (repeatDays != null) {

            oprot.writeFieldBegin(repeatDaysField);
            oprot.writeString(repeatDays);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(hourField);
        oprot.writeI32(hour);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(minuteField);
        oprot.writeI32(minute);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(amPmField);
        oprot.writeI32(amPm);
        oprot.writeFieldEnd();

        if (label != null) {

            oprot.writeFieldBegin(labelField);
            oprot.writeString(label);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(vibrationField);
        oprot.writeI32(vibration);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(soundField);
        oprot.writeI32(sound);
        oprot.writeFieldEnd();

        if (soundUri != null) {

            oprot.writeFieldBegin(soundUriField);
            oprot.writeString(soundUri);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(enabledField);
        oprot.writeI32(enabled);
        oprot.writeFieldEnd();

        oprot.writeFieldBegin(snoozeField);
        oprot.writeI32(snooze);
        oprot.writeFieldEnd();

        // The stop marker ends the field list that the loop in read scans until it sees type 0.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        FieldDesc schMeta;

        iprot.readStructBegin();

        while (true) {
            schMeta = iprot.readFieldBegin();
            // A header of type 0 ends the fields; every other header is consumed and then closed
            // with readFieldEnd below.
            if (schMeta.type == 0) {
                break;
            }

            // A known id is read only when its type matches the one its descriptor declares;
            // otherwise, as with unknown ids, the value is skipped so that the next header is read
            // from the right place.
            switch (schMeta.id) {

            case 1: // field id
                // A successful int read also sets that field's presence flag, while the string
                // cases below only set the string.
                if (schMeta.type == 8) {
                    id = iprot.readI32();
                    setIdSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 2: // field repeatDays
                if (schMeta.type == 11) {
                    repeatDays = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 3: // field hour
                if (schMeta.type == 8) {
                    hour = iprot.readI32();
                    setHourSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 4: // field minute
                if (schMeta.type == 8) {
                    minute = iprot.readI32();
                    setMinuteSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 5: // field amPm
                if (schMeta.type == 8) {
                    amPm = iprot.readI32();
                    setAmPmSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 6: // field label
                if (schMeta.type == 11) {
                    label = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 7: // field vibration
                if (schMeta.type == 8) {
                    vibration = iprot.readI32();
                    setVibrationSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 8: // field sound
                if (schMeta.type == 8) {
                    sound = iprot.readI32();
                    setSoundSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 9: // field soundUri
                if (schMeta.type == 11) {
                    soundUri = iprot.readString();
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 10: // field enabled
                if (schMeta.type == 8) {
                    enabled = iprot.readI32();
                    setEnabledSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            case 11: // field snooze
                if (schMeta.type == 8) {
                    snooze = iprot.readI32();
                    setSnoozeSet(true);
                } else {
                    ProtocolUtil.skip(iprot, schMeta.type);
                }
                break;

            // Ids beyond 11 belong to fields this class does not know, and their values are
            // skipped.
            default:
                ProtocolUtil.skip(iprot, schMeta.type);
                break;
            }

            iprot.readFieldEnd();
        }

        // After the stop marker the struct end is consumed, and then the empty required-field
        // check runs.
        iprot.readStructEnd();

        checkRequired();
    }

    @Override
    public void writeJson(JSONObject p) throws ProtocolException {

        checkRequired();
        try {

            // Any exception, including one from put, is rethrown as ProtocolException.
            p.put(SettingsRecord.idField.getName(), this.id);

            // The JSON output mirrors write: ints are always put, strings only when non-null, each
            // keyed by the getName() of its descriptor.
            if (this.repeatDays != null) {

                p.put(SettingsRecord.repeatDaysField.getName(), this.repeatDays);

            }

            p.put(SettingsRecord.hourField.getName(), this.hour);

            p.put(SettingsRecord.minuteField.getName(), this.minute);

            p.put(SettingsRecord.amPmField.getName(), this.amPm);

            if (this.label != null) {

                p.put(SettingsRecord.labelField.getName(), this.label);

            }

            p.put(SettingsRecord.vibrationField.getName(), this.vibration);

            p.put(SettingsRecord.soundField.getName(), this.sound);

            if (this.soundUri != null) {

                p.put(SettingsRecord.soundUriField.getName(), this.soundUri);

            }

            p.put(SettingsRecord.enabledField.getName(), this.enabled);

            p.put(SettingsRecord.snoozeField.getName(), this.snooze);

        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void readJson(JSONObject p) throws ProtocolException {

        checkRequired();
        try {

            // Each key is applied only when present, and int keys also set their presence flag.
            // For example, an object holding only the hour key with 7 sets hour to 7 and flag 1 on
            // a fresh record, leaving every other field and flag untouched.
            if (p.has(SettingsRecord.idField.getName())) {
                // optInt coerces a numeric value and yields 0 for one it cannot convert, instead
                // of throwing.
                id = p.optInt(SettingsRecord.idField.getName());
                setIdSet(true);
            }

            if (p.has(SettingsRecord.repeatDaysField.getName())) {
                // optString coerces a value that is not a string to its text form.
                repeatDays = p.optString(SettingsRecord.repeatDaysField.getName());

            }

            if (p.has(SettingsRecord.hourField.getName())) {
                hour = p.optInt(SettingsRecord.hourField.getName());
                setHourSet(true);
            }

            if (p.has(SettingsRecord.minuteField.getName())) {
                minute = p.optInt(SettingsRecord.minuteField.getName());
                setMinuteSet(true);
            }

            if (p.has(SettingsRecord.amPmField.getName())) {
                amPm = p.optInt(SettingsRecord.amPmField.getName());
                setAmPmSet(true);
            }

            if (p.has(SettingsRecord.labelField.getName())) {
                label = p.optString(SettingsRecord.labelField.getName());

            }

            if (p.has(SettingsRecord.vibrationField.getName())) {
                vibration = p.optInt(SettingsRecord.vibrationField.getName());
                setVibrationSet(true);
            }

            if (p.has(SettingsRecord.soundField.getName())) {
                sound = p.optInt(SettingsRecord.soundField.getName());
                setSoundSet(true);
            }

            if (p.has(SettingsRecord.soundUriField.getName())) {
                soundUri = p.optString(SettingsRecord.soundUriField.getName());

            }

            if (p.has(SettingsRecord.enabledField.getName())) {
                enabled = p.optInt(SettingsRecord.enabledField.getName());
                setEnabledSet(true);
            }

            if (p.has(SettingsRecord.snoozeField.getName())) {
                snooze = p.optInt(SettingsRecord.snoozeField.getName());
                setSnoozeSet(true);
            }

        } catch (Exception e) {
            // Wrapping any exception lets callers catch only ProtocolException, as writeJson does.
            throw new ProtocolException(e);
        }
    }
}

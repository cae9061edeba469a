/*
 * Holds an enabled flag and a list of groups of AdConfig entries, stored as a Vector of Vectors,
 * and encodes them both in binary through a Protocol and as JSON. write emits the flag and, when
 * records is present, a nested list in which each AdConfig writes itself. read rebuilds the same
 * shape, creating one AdConfig per element and letting it read its own struct. In JSON the nested
 * list becomes an array of arrays of objects. enabled starts as true, so a record read without
 * field 1 stays enabled.
 */
package com.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordBatch implements Codable {
    /**
     * Used only to open the struct in write. read calls readStructBegin without it.
     */
    private static final StructDesc STRUCT_DESC = new StructDesc("");

    /**
     * Type 2 with id 1 is a boolean, and type 15 with id 10 is a list. read accepts each value
     * only under exactly these codes and skips it otherwise.
     */
    public static final FieldDesc ENABLED_FIELD = new FieldDesc("62BB9B583F40F80DB31B67757AAFFFBC", (byte) 2, (short) 1, Defaults.getDefaults());

    public static final FieldDesc RECORDS_FIELD = new FieldDesc("74CB7C35DD045C0B200B90F8A6A747D9", (byte) 15, (short) 10, Defaults.getDefaults());

    /**
     * Each element must be a Vector whose elements are AdConfig. write and writeJson cast without
     * checks, so any other element type makes them throw ClassCastException.
     */
    private Vector records;

    /**
     * Returns the field itself, not a copy, so a caller that adds to it changes this record and
     * what it later writes.
     */
    public Vector getRecords() {
        return records;
    }

    /**
     * Set to true when read or readJson supplies field 1. No method of this class reads it.
     */
    private boolean[] enabledSet = new boolean[1];

    @Override
    public void write(Protocol output) throws ProtocolException {
        validate();

        output.writeStructBegin(STRUCT_DESC);
        // The flag is written every time, so a reader always receives it, even when it still holds
        // its default of true.
        output.writeFieldBegin(ENABLED_FIELD);
        output.writeBool(enabled);
        output.writeFieldEnd();
        if (records != null) {
            output.writeFieldBegin(RECORDS_FIELD);
            // The outer header declares elements of code 15 and each inner header declares code
            // 12, which read rebuilds through AdConfig.read. Each count must equal the number
            // of elements written after it.
            output.writeListBegin(new ListHeader((byte) 15, records.size()));
            Enumeration groups = records.elements();
            while (groups.hasMoreElements()) {
                // Each outer element gets its own inner list header. An empty group is written as
                // a list of size 0, not omitted.
                Vector group = (Vector) groups.nextElement();
                output.writeListBegin(new ListHeader((byte) 12, group.size()));
                Enumeration items = group.elements();
                while (items.hasMoreElements()) {
                    AdConfig config = (AdConfig) items.nextElement();
                    // Each AdConfig writes its own complete struct, stop marker included, inside
                    // the inner list.
                    config.write(output);
                }
                output.writeListEnd();
            }
            output.writeListEnd();
            output.writeFieldEnd();
        }
        // Ends the field list so that read's loop meets the type 0 header and stops.
        output.writeFieldStop();
        output.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject output) throws ProtocolException {
        validate();
        try {
            Object _jsonVal = null;
            // Boxed and put unconditionally, matching the binary path.
            _jsonVal = Boolean.valueOf(enabled);
            output.put(ENABLED_FIELD.getName(), _jsonVal);
            if (records != null) {
                // Two groups holding 2 and 1 configs produce an outer array of length 2 with inner
                // arrays of lengths 2 and 1, each inner element a JSONObject filled by its
                // AdConfig.
                JSONArray _jsonArrayField = new JSONArray();
                Enumeration groups = records.elements();
                while (groups.hasMoreElements()) {
                    Vector group = (Vector) groups.nextElement();
                    JSONArray _arrayMember = new JSONArray();
                    Enumeration items = group.elements();
                    while (items.hasMoreElements()) {
                        AdConfig config = (AdConfig) items.nextElement();
                        JSONObject _objectMember = new JSONObject();
                        config.writeJson(_objectMember);
                        _arrayMember.put(_objectMember);
                    }
                    _jsonVal = _arrayMember;
                    _jsonArrayField.put(_jsonVal);
                }
                _jsonVal = _jsonArrayField;
                output.put(RECORDS_FIELD.getName(), _jsonVal);
            }
        } catch(Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void read(Protocol input) throws ProtocolException {
        // Accepts fields in any order, because dispatch is by id. A field that never appears keeps
        // its previous value.
        input.readStructBegin();
        while (true) {
            FieldDesc _field = input.readFieldBegin();
            // type 0 marks the end of the struct
            if (_field.type == 0) {
                break;
            }
            switch (_field.id) {
                case 10:
                    if (_field.type == 15) {
                        {
                            // The loop reads exactly outerHeader.size groups, so the count written
                            // by write must equal the number of groups that actually follow it.
                            ListHeader outerHeader = input.readListBegin();
                            // A fresh Vector replaces any earlier records, so the groups from a
                            // previous read are dropped rather than merged.
                            records = new Vector(outerHeader.size);
                            for (int i = 0; i < outerHeader.size; i++) {
                                {
                                    Vector group = null;
                                    ListHeader innerHeader = input.readListBegin();
                                    group = new Vector(innerHeader.size);
                                    for (int j = 0; j < innerHeader.size; j++) {
                                        {
                                            AdConfig config = null;
                                            config = new AdConfig();
                                            // AdConfig.read consumes its whole struct up to its
                                            // own stop marker, leaving the stream positioned at
                                            // the next element or at the list end.
                                            config.read(input);
                                            group.addElement(config);
                                        }
                                    }
                                    // Each inner list is closed before its group is added, keeping
                                    // the begin and end calls paired one to one.
                                    input.readListEnd();
                                    records.addElement(group);
                                }
                            }
                            input.readListEnd();
                        }
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 1:
                    if (_field.type == 2) {
                        enabled = input.readBool();
                        setEnabledSet(true);
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped by type, so added fields do not break older readers.
                    ProtocolUtil.skip(input, _field.type);
                    break;
            }
            input.readFieldEnd();
        }
        input.readStructEnd();

        validate();
    }

    @Override
    public void readJson(JSONObject input) throws ProtocolException {
        // validate runs before the input is read, as in DeviceInfo.readJson.
        validate();
        try {
            if (input.has(ENABLED_FIELD.getName())) {
                enabled = input.optBoolean(ENABLED_FIELD.getName());
                setEnabledSet(true);
            }
            if (input.has(RECORDS_FIELD.getName())) {
                // If the key holds something other than an array, optJSONArray yields null and the
                // length call throws. The catch below turns that into a ProtocolException before
                // records is replaced.
                JSONArray _arrayField = input.optJSONArray(RECORDS_FIELD.getName());
                records = new Vector(_arrayField.length());
                for (int i = 0; i < _arrayField.length(); i++) {
                    {
                        Vector group = null;
                        // By this point records has already been replaced. A non-array inner
                        // element throws after earlier groups were added, leaving records partly
                        // filled when the ProtocolException is raised.
                        JSONArray _arrayFiled = _arrayField.optJSONArray(i);
                        group = new Vector(_arrayFiled.length());
                        for (int j = 0; j < _arrayFiled.length(); j++) {
                            {
                                AdConfig config = null;
                                JSONObject _listField = _arrayFiled.optJSONObject(j);
                                config = new AdConfig();
                                config.readJson(_listField);
                                group.addElement(config);
                            }
                        }
                        records.addElement(group);
                    }
                }
            }
        } catch(Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Changes only the marker, not the enabled value itself.
     */
    public void setEnabledSet(boolean value) {
        enabledSet[0] = value;
    }

    /**
     * Declared below the methods that use it, but field initializers run at construction
     * regardless of their position, so every new instance starts enabled.
     */
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * enabled must be equal first. records then follow the same rule as DeviceInfo.matches: both
     * null matches, one null fails, and otherwise Vector.equals compares sizes and elements in
     * order, descending into each inner Vector and using each AdConfig's equals.
     */
    public boolean matches(RecordBatch proto) {
        if (proto == null || enabled != proto.enabled) { return false; }
        boolean records_exists_this = hasRecords();
        boolean records_exists_proto = proto.hasRecords();
        if (records_exists_this || records_exists_proto) {
            if (!records_exists_this || !records_exists_proto || !records.equals(proto.records)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasRecords() {
        return records != null;
    }

    @Override
    public boolean equals(Object other) {
        return (other != null) && (other instanceof RecordBatch) && matches((RecordBatch)other);
    }

    @Override
    public int hashCode() {
        // A constant hash satisfies the equals contract, since equal batches share it, at the cost
        // of putting every instance in one hash bucket.
        return 0;
    }

    /**
     * Called by both write methods and both read methods. It currently checks nothing.
     */
    public void validate() {
    }
}

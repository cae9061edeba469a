/*
 * Checks the record classes' two serialisation paths, a binary Protocol over TBinaryProtocol and
 * JSON objects, by writing a record, reading it into a new instance and comparing with equals.
 * Writer and reader share one TMemoryBuffer: newOutput appends to it, and input later wraps only
 * the bytes that were filled. Further tests hand-write structs to show that unknown or mistyped
 * fields are skipped, and that malformed input fails with ProtocolException. The last test checks
 * that the key-constant classes load non-empty, distinct values.
 */
package com.galvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TMemoryInputTransport;
import org.json.JSONObject;
import org.junit.Test;

public class RecordsTest {

    /**
     * Returns a new but equal record on each call, so expected values can never share state with a
     * record a read has filled in.
     */
    private static SettingsRecord alarm() {
        return new SettingsRecord(7, "1,3,5", 6, 45, 1, "Gym", 1, 0, "content://media/internal/audio/media/3", 1, 0);
    }

    private static Protocol newOutput(TMemoryBuffer buffer) {
        return new Protocol(new TBinaryProtocol(buffer));
    }

    /**
     * Only the first length() bytes of the buffer's array hold written data; the array can be
     * larger, so reading all of it would run into unused bytes.
     */
    private static Protocol input(TMemoryBuffer buffer) throws Exception {
        return new Protocol(new TBinaryProtocol(new TMemoryInputTransport(buffer.getArray(), 0, buffer.length())));
    }

    @Test
    public void settingsRecordRoundTripsThroughProtocolAndJson() throws Exception {
        TMemoryBuffer buffer = new TMemoryBuffer(256);
        alarm().write(newOutput(buffer));
        SettingsRecord read = new SettingsRecord();
        read.read(input(buffer));
        // Besides equals, two getters are checked directly, so an equals that ignored fields could
        // not hide a lost value.
        assertEquals(alarm(), read);
        assertEquals("Gym", read.getLabel());
        assertEquals(45, read.getMinute());

        JSONObject json = new JSONObject();
        alarm().writeJson(json);
        SettingsRecord fromJson = new SettingsRecord();
        fromJson.readJson(json);
        assertEquals(alarm(), fromJson);
        // A record that differs in the first and ninth constructor arguments must compare unequal,
        // which shows equals actually looks at the fields.
        assertNotEquals(alarm(), new SettingsRecord(8, "1,3,5", 6, 45, 1, "Gym", 1, 0, null, 1, 0));
    }

    @Test
    public void recordBundleWithNestedRecordsRoundTrips() throws Exception {
        // Every JSON key is taken from a field descriptor's name, so the test follows whatever
        // names the descriptors define.
        JSONObject book = new JSONObject().put(BookRecord.TITLE_DESC.getName(), "Clocks").put(BookRecord.ISBN_DESC.getName(), "42");
        JSONObject text = new JSONObject().put(Credential.VALUE_FIELD_DESC.getName(), "north");
        JSONObject address = new JSONObject().put(Address.LINE1_FIELD.getName(), "1 Main St").put(Address.CODE2_FIELD.getName(), 12);
        JSONObject account = new JSONObject().put(Account.USER_ID_FIELD.getName(), "u1").put(Account.PROFILE_FIELD.getName(), address);
        JSONObject pair = new JSONObject().put(TaggedPair.KEY_FIELD.getName(), "k").put(TaggedPair.VALUE_FIELD.getName(), "v");
        // The bundle mixes nested record types, and the account object appears both directly and
        // inside STATS. No secondary field is put in, so its absence can be checked after the
        // binary trip.
        JSONObject source = new JSONObject()
                .put(RecordBundle.PROFILE_FIELD.getName(), book)
                .put(RecordBundle.LOCATION_FIELD.getName(), text)
                .put(RecordBundle.PRIMARY_FIELD.getName(), pair)
                .put(RecordBundle.META_FIELD.getName(), account)
                .put(RecordBundle.STATS_FIELD.getName(), new JSONObject().put(AccountBundle.TITLE_FIELD.getName(), "t")
                        .put(AccountBundle.ACCOUNT_FIELD.getName(), account))
                .put(RecordBundle.LABEL_FIELD.getName(), "bundle");
        RecordBundle bundle = new RecordBundle();
        bundle.readJson(source);
        // The JSON read has to reach two levels down: the META account and the address nested
        // inside it.
        assertTrue(bundle.getMeta().hasUserId() && bundle.getMeta().getProfile() != null);

        TMemoryBuffer buffer = new TMemoryBuffer(512);
        bundle.write(newOutput(buffer));
        RecordBundle read = new RecordBundle();
        read.read(input(buffer));
        // The copy read back from binary must equal the bundle read from JSON, nested records
        // included.
        assertEquals(bundle, read);
        // Presence survives the binary trip: fields that were set report has*, and the secondary
        // field, never supplied, stays absent.
        assertTrue(read.hasStats() && read.hasLocation() && !read.hasSecondary());

        JSONObject json = new JSONObject();
        read.writeJson(json);
        RecordBundle fromJson = new RecordBundle();
        fromJson.readJson(json);
        // After JSON, binary and JSON again, the result still equals the starting bundle.
        assertEquals(bundle, fromJson);
    }

    @Test
    public void unknownFieldsAreSkipped() throws Exception {
        TMemoryBuffer buffer = new TMemoryBuffer(256);
        Protocol out = newOutput(buffer);
        // Writes a struct by hand, putting fields with ids the record does not define ahead of one
        // it does.
        out.writeStructBegin(new StructDesc(""));
        out.writeFieldBegin(new FieldDesc("x", (byte) 11, (short) 99, null));
        out.writeString("ignored");
        out.writeFieldEnd();
        // A list field checks that skipping steps over a container and every element in it, not
        // only a single value.
        out.writeFieldBegin(new FieldDesc("y", (byte) 15, (short) 98, null));
        out.writeListBegin(new ListHeader((byte) 8, 2));
        out.writeI32(1);
        out.writeI32(2);
        out.writeListEnd();
        out.writeFieldEnd();
        // The only field with both a known id and a matching type; its value 3 must still be read
        // after the skipped fields.
        out.writeFieldBegin(SettingsRecord.idField);
        out.writeI32(3);
        out.writeFieldEnd();
        // a known id arriving with the wrong type is skipped too
        out.writeFieldBegin(new FieldDesc("z", (byte) 11, SettingsRecord.hourField.id, null));
        out.writeString("nine");
        out.writeFieldEnd();
        // The stop marker ends the struct, so the reader knows where the record's fields end.
        out.writeFieldStop();
        out.writeStructEnd();

        SettingsRecord read = new SettingsRecord();
        read.read(input(buffer));
        assertEquals(3, read.getId());
        // The hour stays at the int default 0, which shows the wrongly typed "nine" was skipped
        // rather than applied.
        assertEquals(0, read.getHour());
    }

    @Test
    public void malformedBytesEndInProtocolException() throws Exception {
        // Every input must end in ProtocolException. A read that returns normally fails the test
        // through fail(), and any other exception type escapes the catch and fails it too.
        byte[][] inputs = {
                {},                                 // nothing at all
                {11, 0, 2, 0x7f, 0x7f, 0x7f, 0x7f}, // string longer than the input
                {(byte) 0x33, 0, 1},                // unknown wire type
        };
        for (byte[] bytes : inputs) {
            try {
                // TMemoryInputTransport over the bare array reads exactly these bytes and nothing
                // after them.
                new SettingsRecord().read(new Protocol(new TBinaryProtocol(new TMemoryInputTransport(bytes))));
                fail("read " + bytes.length + " bytes without error");
            } catch (ProtocolException expected) {
            }
        }
    }

    @Test
    public void hiddenKeysLoadDistinct() throws Exception {
        Set<String> keys = new HashSet<>();
        int count = 0;
        // getFields returns only public fields, inherited ones included; the static ones among
        // them are treated as the keys.
        for (Field field : AlarmKeys.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                String key = (String) field.get(null);
                assertTrue(field.getName(), key != null && !key.isEmpty());
                keys.add(key);
                count++;
            }
        }
        // A duplicate value collapses in the set, which would leave its size below the number of
        // fields read.
        assertEquals(count, keys.size());
        // At least one public field must exist. get(null) then reads each one, so a field whose
        // value fails to load throws here.
        assertTrue(NativeAssetKeys.class.getFields().length > 0);
        for (Field field : NativeAssetKeys.class.getFields()) {
            field.get(null);
        }
    }
}

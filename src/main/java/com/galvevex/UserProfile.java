/*
 * Holds a user profile made of optional strings, three nested TaggedPair records and three
 * booleans, and converts it to and from a tagged binary stream through Protocol and a JSONObject.
 * Each value has a static FieldDesc: its numeric id and type code drive the binary path, and its
 * getName result is the JSON key. read loops over incoming field headers and dispatches on id,
 * skipping fields whose id or type does not fit. write and writeJson emit non-null fields in id
 * order and always emit the booleans, while the has methods treat non-null as present, as
 * isEqualTo does.
 */
package com.galvevex;

import org.json.JSONObject;

/**
 * Besides the four codec methods, it offers presence checks, setters for the three boolean
 * markers, value comparison, and getters for a few fields.
 */
public class UserProfile implements Codable {

    /**
     * Presence markers for the booleans: index 0 is agreed, 1 is optedIn and 2 is verified. read
     * and readJson set an entry to true when that boolean arrives in input, so false means it has
     * not been seen yet or was cleared through its setter.
     */
    private boolean[] flags = new boolean[3];

    /**
     * Leaves every string and TaggedPair field null and every boolean false, so an untouched
     * profile writes only the three boolean fields in both encodings.
     */
    public UserProfile() {
    }

    /**
     * Struct descriptor handed to writeStructBegin at the start of each binary write; it is built
     * with an empty name argument.
     */
    public static final StructDesc STRUCT_NAME_KEY = new StructDesc("");

    /**
     * Each descriptor pairs a name, used as the JSON key through getName, with a type code and a
     * field id used by the binary path. Code 11 is the code that read routes to readString. The
     * case for id 1 in read checks the literal 11 rather than this constant, so a change here must
     * be matched there.
     */
    public static final FieldDesc USER_ID_KEY = new FieldDesc("A3C13A9E0861F68E881420E681E00EC5", (byte) 11, (short) 1, Defaults.get());
    /**
     * Null means absent: write and writeJson then leave it out and hasUserId reports false.
     */
    private String userId;

    public static final FieldDesc EMAIL_KEY = new FieldDesc("2C351084BBAB0F100743287E20AE96C1", (byte) 11, (short) 2, Defaults.get());
    private String email;

    public static final FieldDesc PHONE_KEY = new FieldDesc("2FB8BE930AF3D400B83A7DD1EDFA8821", (byte) 11, (short) 3, Defaults.get());
    private String phone;

    public static final FieldDesc NICKNAME_KEY = new FieldDesc("9CA5BD355CD78A054881C4B0602B3842", (byte) 11, (short) 4, Defaults.get());
    private String nickname;

    public static final FieldDesc AVATAR_URL_KEY = new FieldDesc("1E4F921E19622F533892079E12328B9527A529F0D13F626C073326575D68FC76", (byte) 11, (short) 5, Defaults.get());
    private String avatarUrl;

    public static final FieldDesc REGION_KEY = new FieldDesc("DA5378E0B5CDDD2F1C3A28ABA26F2935F99E2788AE577942589B96B3EA5C85F1", (byte) 11, (short) 6, Defaults.get());
    private String region;

    public static final FieldDesc LOCALE_KEY = new FieldDesc("048B1A08C362FD837413D3B682AD0302", (byte) 11, (short) 7, Defaults.get());
    private String locale;

    public static final FieldDesc TIMEZONE_KEY = new FieldDesc("5A1621B650FAB29EA5682C6F7F82909F", (byte) 11, (short) 8, Defaults.get());
    private String timezone;

    public static final FieldDesc DEVICE_ID_KEY = new FieldDesc("C05C701051F1AC3B46057DD93746F1F1F732B0BC7D91CF1D3CADAF04B5342BE1", (byte) 11, (short) 9, Defaults.get());
    private String deviceId;

    /**
     * Type code 12 goes with the nested TaggedPair fields; read builds a fresh pair for them and
     * lets it consume its own fields from the stream.
     */
    public static final FieldDesc ADDRESS_KEY = new FieldDesc("AFDBF5DE2754D5815816CF6D3369C30F", (byte) 12, (short) 10, Defaults.get());
    private TaggedPair address;

    public static final FieldDesc TOKEN_KEY = new FieldDesc("31E9A0109C433031A00DB4509A13ED36", (byte) 11, (short) 11, Defaults.get());
    private String token;

    public static final FieldDesc SESSION_ID_KEY = new FieldDesc("AE824B36684E69C86F9D5FD26DE43237EEFC357C8118C05013DC64E1B7F3A6B8", (byte) 11, (short) 12, Defaults.get());
    private String sessionId;

    public static final FieldDesc PLATFORM_KEY = new FieldDesc("571A7F0494DC405A48736B1DDE4E7F493CB2CCC02874055036074B872937B28A", (byte) 11, (short) 13, Defaults.get());
    private String platform;

    /**
     * Type code 2 goes with the three boolean fields, which read takes through readBool.
     */
    public static final FieldDesc AGREED_KEY = new FieldDesc("443E7A21A6DF7E1FF39E04B3A6E3C0CB", (byte) 2, (short) 14, Defaults.get());
    private boolean agreed;

    public static final FieldDesc COMPANY_KEY = new FieldDesc("835D89A6BBE2021F52693830943BF99C98371FF9355A1346951C7419950F7E61", (byte) 11, (short) 15, Defaults.get());
    private String company;

    public static final FieldDesc DEPARTMENT_KEY = new FieldDesc("835D89A6BBE2021F52693830943BF99CA55584C6564FF5CAF38B829C7671D4AA", (byte) 11, (short) 16, Defaults.get());
    private String department;

    /**
     * Field ids run from 1 to 16 and then resume at 18, so an incoming field with id 17 matches no
     * case in read and is skipped by the default branch.
     */
    public static final FieldDesc LOCATION_KEY = new FieldDesc("28B64462A0118FE18914A4239393160D", (byte) 12, (short) 18, Defaults.get());
    private TaggedPair location;

    public static final FieldDesc CITY_KEY = new FieldDesc("71C208B2252B8DDFE8DA6B3C916EFB5F4EFE6E76B9C0E7BDA1AB8B13C37727AF", (byte) 11, (short) 19, Defaults.get());
    private String city;

    public static final FieldDesc STREET_KEY = new FieldDesc("B2383CF3E5541C2685F882C86C7A274B", (byte) 11, (short) 20, Defaults.get());
    private String street;

    public static final FieldDesc CONTACT_KEY = new FieldDesc("F329C0A2BE43A2E6638ED63CD886B22D", (byte) 12, (short) 21, Defaults.get());
    private TaggedPair contact;

    public static final FieldDesc OPTED_IN_KEY = new FieldDesc("6A11F9F9D543ED31150463DF61C36A6C", (byte) 2, (short) 22, Defaults.get());
    private boolean optedIn;

    public static final FieldDesc TAG_KEY = new FieldDesc("6B301A8DE02902EB9FA515E1FD5CBA7AAC1949012A3FC87D3648BBBE68F1CC76", (byte) 11, (short) 23, Defaults.get());
    private String tag;

    public static final FieldDesc VERIFIED_KEY = new FieldDesc("9DADB666A765EE267F03864C81260E62F8694107E3B36AE115F08CF16333F6EE", (byte) 2, (short) 24, Defaults.get());
    private boolean verified;

    public static final FieldDesc TITLE_KEY = new FieldDesc("3C7D72E3583A5CA191F1D6DD2A7A6348F6FE48724B7B41947F6DDF5F62024DAB", (byte) 11, (short) 25, Defaults.get());
    private String title;

    public static final FieldDesc NOTE_KEY = new FieldDesc("0DDAF185B252796C94B6AA7BE2F89F6201E364FC519D9A5117BAA78EB5167A42", (byte) 11, (short) 26, Defaults.get());
    private String note;

    public static final FieldDesc EXTRA_KEY = new FieldDesc("5AA30D13E6C52FEB976C805A02FD8EA1", (byte) 11, (short) 27, Defaults.get());
    private String extra;

    /**
     * Fills this profile from a binary stream positioned at a struct start, and leaves the stream
     * just past the struct end. Fields are taken in whatever order they arrive. Nothing is reset
     * first, so fields absent from the stream keep their current values, and when an id appears
     * twice the later value wins.
     */
    @Override
    public void read(Protocol iprot) throws ProtocolException {
        iprot.readStructBegin();
        // Runs once per field header until the stop marker. Each pass must consume the whole
        // field, by reading it or skipping it, so that the next readFieldBegin lands on a header.
        while (true) {
            FieldDesc received = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (received.type == 0) {
                break;
            }
            // Dispatch uses only the numeric id; the name carried in the received descriptor is
            // ignored.
            switch (received.id) {
                case 1: {
                    // A matching id with a different type code is skipped rather than read. For
                    // example, id 1 arriving with code 2 leaves userId unchanged instead of
                    // reading a boolean as text.
                    if (received.type == 11) {
                        userId = iprot.readString();
                    } else {
                        // ProtocolUtil.skip consumes the value according to its type code, which
                        // keeps the stream aligned for the next header.
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 2: {
                    if (received.type == 11) {
                        email = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 3: {
                    if (received.type == 11) {
                        phone = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 4: {
                    if (received.type == 11) {
                        nickname = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 5: {
                    if (received.type == 11) {
                        avatarUrl = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 6: {
                    if (received.type == 11) {
                        region = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 7: {
                    if (received.type == 11) {
                        locale = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 8: {
                    if (received.type == 11) {
                        timezone = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 9: {
                    if (received.type == 11) {
                        deviceId = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 10: {
                    // A fresh TaggedPair replaces any earlier address, so nested values from a
                    // previous read do not carry over into this one.
                    if (received.type == 12) {
                        address = new TaggedPair();
                        address.read(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 11: {
                    if (received.type == 11) {
                        token = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 12: {
                    if (received.type == 11) {
                        sessionId = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 13: {
                    if (received.type == 11) {
                        platform = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 14: {
                    if (received.type == 2) {
                        agreed = iprot.readBool();
                        // The value is stored first and marker 0 is then set to record that the
                        // field was present. setAgreed changes only the marker, never agreed
                        // itself.
                        setAgreed(true);
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 15: {
                    if (received.type == 11) {
                        company = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 16: {
                    if (received.type == 11) {
                        department = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 18: {
                    if (received.type == 12) {
                        location = new TaggedPair();
                        location.read(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 19: {
                    if (received.type == 11) {
                        city = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 20: {
                    if (received.type == 11) {
                        street = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 21: {
                    if (received.type == 12) {
                        contact = new TaggedPair();
                        contact.read(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 22: {
                    if (received.type == 2) {
                        optedIn = iprot.readBool();
                        // Same pattern as agreed, recorded in marker 1.
                        setOptedIn(true);
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 23: {
                    if (received.type == 11) {
                        tag = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 24: {
                    if (received.type == 2) {
                        verified = iprot.readBool();
                        // Same pattern again, recorded in marker 2.
                        setVerified(true);
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 25: {
                    if (received.type == 11) {
                        title = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 26: {
                    if (received.type == 11) {
                        note = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                case 27: {
                    if (received.type == 11) {
                        extra = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, received.type);
                    }
                    break;
                }
                // Ids with no case, such as 17 or anything above 27, are skipped whatever their
                // type, so input carrying extra fields still decodes.
                default: {
                    ProtocolUtil.skip(iprot, received.type);
                    break;
                }
            }
            // Every field is closed after its case, skipped ones included, so begin and end calls
            // stay paired.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // Runs after the struct end, so it sees the fully decoded profile.
        validate();
    }

    /**
     * Writes this profile as one struct in ascending field-id order. Null string and TaggedPair
     * fields are left out entirely. agreed, optedIn and verified are written every time, so a
     * reader cannot tell false from never set. Example: a profile with only userId set writes
     * field 1, then fields 14, 22 and 24 as false, then the stop marker.
     */
    @Override
    public void write(Protocol oprot) throws ProtocolException {
        // Called before the struct begins, so whatever it checks happens before any output.
        validate();
        oprot.writeStructBegin(STRUCT_NAME_KEY);
        if (userId != null) {
            oprot.writeFieldBegin(USER_ID_KEY);
            oprot.writeString(this.userId);
            oprot.writeFieldEnd();
        }
        if (email != null) {
            oprot.writeFieldBegin(EMAIL_KEY);
            oprot.writeString(this.email);
            oprot.writeFieldEnd();
        }
        if (phone != null) {
            oprot.writeFieldBegin(PHONE_KEY);
            oprot.writeString(this.phone);
            oprot.writeFieldEnd();
        }
        if (nickname != null) {
            oprot.writeFieldBegin(NICKNAME_KEY);
            oprot.writeString(this.nickname);
            oprot.writeFieldEnd();
        }
        if (avatarUrl != null) {
            oprot.writeFieldBegin(AVATAR_URL_KEY);
            oprot.writeString(this.avatarUrl);
            oprot.writeFieldEnd();
        }
        if (region != null) {
            oprot.writeFieldBegin(REGION_KEY);
            oprot.writeString(this.region);
            oprot.writeFieldEnd();
        }
        if (locale != null) {
            oprot.writeFieldBegin(LOCALE_KEY);
            oprot.writeString(this.locale);
            oprot.writeFieldEnd();
        }
        if (timezone != null) {
            oprot.writeFieldBegin(TIMEZONE_KEY);
            oprot.writeString(this.timezone);
            oprot.writeFieldEnd();
        }
        if (deviceId != null) {
            oprot.writeFieldBegin(DEVICE_ID_KEY);
            oprot.writeString(this.deviceId);
            oprot.writeFieldEnd();
        }
        if (address != null) {
            oprot.writeFieldBegin(ADDRESS_KEY);
            // The nested pair writes its own complete struct between this field's begin and end.
            address.write(oprot);
            oprot.writeFieldEnd();
        }
        if (token != null) {
            oprot.writeFieldBegin(TOKEN_KEY);
            oprot.writeString(this.token);
            oprot.writeFieldEnd();
        }
        if (sessionId != null) {
            oprot.writeFieldBegin(SESSION_ID_KEY);
            oprot.writeString(this.sessionId);
            oprot.writeFieldEnd();
        }
        if (platform != null) {
            oprot.writeFieldBegin(PLATFORM_KEY);
            oprot.writeString(this.platform);
            oprot.writeFieldEnd();
        }
        // No null test here: a primitive boolean has no absent state, so agreed is written even
        // when false.
        oprot.writeFieldBegin(AGREED_KEY);
        oprot.writeBool(this.agreed);
        oprot.writeFieldEnd();
        if (company != null) {
            oprot.writeFieldBegin(COMPANY_KEY);
            oprot.writeString(this.company);
            oprot.writeFieldEnd();
        }
        if (department != null) {
            oprot.writeFieldBegin(DEPARTMENT_KEY);
            oprot.writeString(this.department);
            oprot.writeFieldEnd();
        }
        if (location != null) {
            oprot.writeFieldBegin(LOCATION_KEY);
            location.write(oprot);
            oprot.writeFieldEnd();
        }
        if (city != null) {
            oprot.writeFieldBegin(CITY_KEY);
            oprot.writeString(this.city);
            oprot.writeFieldEnd();
        }
        if (street != null) {
            oprot.writeFieldBegin(STREET_KEY);
            oprot.writeString(this.street);
            oprot.writeFieldEnd();
        }
        if (contact != null) {
            oprot.writeFieldBegin(CONTACT_KEY);
            contact.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(OPTED_IN_KEY);
        oprot.writeBool(this.optedIn);
        oprot.writeFieldEnd();
        if (tag != null) {
            oprot.writeFieldBegin(TAG_KEY);
            oprot.writeString(this.tag);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(VERIFIED_KEY);
        oprot.writeBool(this.verified);
        oprot.writeFieldEnd();
        if (title != null) {
            oprot.writeFieldBegin(TITLE_KEY);
            oprot.writeString(this.title);
            oprot.writeFieldEnd();
        }
        if (note != null) {
            oprot.writeFieldBegin(NOTE_KEY);
            oprot.writeString(this.note);
            oprot.writeFieldEnd();
        }
        if (extra != null) {
            oprot.writeFieldBegin(EXTRA_KEY);
            oprot.writeString(this.extra);
            oprot.writeFieldEnd();
        }
        // The stop marker is what read's type-0 check waits for; without it a reader would carry
        // on into whatever data follows.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Copies values from a JSON object keyed by each descriptor's getName. An absent key leaves
     * its field untouched, so calling this on a populated profile merges into it rather than
     * replacing it. Any exception raised here, including one from a nested TaggedPair.readJson, is
     * rethrown wrapped in ProtocolException. A null argument fails at the first has call and is
     * wrapped the same way.
     */
    @Override
    public void readJson(JSONObject json) throws ProtocolException {
        // Runs on the state before any JSON value is applied, not on the result.
        validate();
        try {
            if (json.has(USER_ID_KEY.getName())) {
                // optString turns a non-string value into its text form instead of failing, and a
                // JSON null becomes an empty string, so a present key never leaves the field null.
                this.userId = json.optString(USER_ID_KEY.getName());
            }
            if (json.has(EMAIL_KEY.getName())) {
                this.email = json.optString(EMAIL_KEY.getName());
            }
            if (json.has(PHONE_KEY.getName())) {
                this.phone = json.optString(PHONE_KEY.getName());
            }
            if (json.has(NICKNAME_KEY.getName())) {
                this.nickname = json.optString(NICKNAME_KEY.getName());
            }
            if (json.has(AVATAR_URL_KEY.getName())) {
                this.avatarUrl = json.optString(AVATAR_URL_KEY.getName());
            }
            if (json.has(REGION_KEY.getName())) {
                this.region = json.optString(REGION_KEY.getName());
            }
            if (json.has(LOCALE_KEY.getName())) {
                this.locale = json.optString(LOCALE_KEY.getName());
            }
            if (json.has(TIMEZONE_KEY.getName())) {
                this.timezone = json.optString(TIMEZONE_KEY.getName());
            }
            if (json.has(DEVICE_ID_KEY.getName())) {
                this.deviceId = json.optString(DEVICE_ID_KEY.getName());
            }
            if (json.has(ADDRESS_KEY.getName())) {
                this.address = new TaggedPair();
                // optJSONObject gives null when the value is not a JSON object, and that null is
                // passed on to the new pair's readJson.
                this.address.readJson(json.optJSONObject(ADDRESS_KEY.getName()));
            }
            if (json.has(TOKEN_KEY.getName())) {
                this.token = json.optString(TOKEN_KEY.getName());
            }
            if (json.has(SESSION_ID_KEY.getName())) {
                this.sessionId = json.optString(SESSION_ID_KEY.getName());
            }
            if (json.has(PLATFORM_KEY.getName())) {
                this.platform = json.optString(PLATFORM_KEY.getName());
            }
            if (json.has(AGREED_KEY.getName())) {
                // optBoolean gives false for a value it cannot read as a boolean; the marker below
                // is still set, because only the key's presence is tested.
                this.agreed = json.optBoolean(AGREED_KEY.getName());
                setAgreed(true);
            }
            if (json.has(COMPANY_KEY.getName())) {
                this.company = json.optString(COMPANY_KEY.getName());
            }
            if (json.has(DEPARTMENT_KEY.getName())) {
                this.department = json.optString(DEPARTMENT_KEY.getName());
            }
            if (json.has(LOCATION_KEY.getName())) {
                this.location = new TaggedPair();
                // As with address, a fresh pair replaces any earlier location before it reads.
                this.location.readJson(json.optJSONObject(LOCATION_KEY.getName()));
            }
            if (json.has(CITY_KEY.getName())) {
                this.city = json.optString(CITY_KEY.getName());
            }
            if (json.has(STREET_KEY.getName())) {
                this.street = json.optString(STREET_KEY.getName());
            }
            if (json.has(CONTACT_KEY.getName())) {
                this.contact = new TaggedPair();
                // As with address, a fresh pair replaces any earlier contact before it reads.
                this.contact.readJson(json.optJSONObject(CONTACT_KEY.getName()));
            }
            if (json.has(OPTED_IN_KEY.getName())) {
                this.optedIn = json.optBoolean(OPTED_IN_KEY.getName());
                // Marker 1 records that optedIn came from JSON.
                setOptedIn(true);
            }
            if (json.has(TAG_KEY.getName())) {
                this.tag = json.optString(TAG_KEY.getName());
            }
            if (json.has(VERIFIED_KEY.getName())) {
                this.verified = json.optBoolean(VERIFIED_KEY.getName());
                // Marker 2 records that verified came from JSON.
                setVerified(true);
            }
            if (json.has(TITLE_KEY.getName())) {
                this.title = json.optString(TITLE_KEY.getName());
            }
            if (json.has(NOTE_KEY.getName())) {
                this.note = json.optString(NOTE_KEY.getName());
            }
            if (json.has(EXTRA_KEY.getName())) {
                this.extra = json.optString(EXTRA_KEY.getName());
            }
        } catch (Exception ex) {
            // The wrapped exception keeps the original as its cause.
            throw new ProtocolException(ex);
        }
    }

    /**
     * Adds this profile's values to the caller's JSON object under the descriptor names. Keys
     * already present are overwritten and other keys are left alone. Null fields are left out,
     * nested pairs become child objects, and the three booleans are always added. Any exception
     * from put or from a nested writer comes back as ProtocolException.
     */
    @Override
    public void writeJson(JSONObject json) throws ProtocolException {
        validate();
        try {
            if (this.userId != null) {
                json.put(USER_ID_KEY.getName(), this.userId);
            }
            if (this.email != null) {
                json.put(EMAIL_KEY.getName(), this.email);
            }
            if (this.phone != null) {
                json.put(PHONE_KEY.getName(), this.phone);
            }
            if (this.nickname != null) {
                json.put(NICKNAME_KEY.getName(), this.nickname);
            }
            if (this.avatarUrl != null) {
                json.put(AVATAR_URL_KEY.getName(), this.avatarUrl);
            }
            if (this.region != null) {
                json.put(REGION_KEY.getName(), this.region);
            }
            if (this.locale != null) {
                json.put(LOCALE_KEY.getName(), this.locale);
            }
            if (this.timezone != null) {
                json.put(TIMEZONE_KEY.getName(), this.timezone);
            }
            if (this.deviceId != null) {
                json.put(DEVICE_ID_KEY.getName(), this.deviceId);
            }
            if (address != null) {
                // Each nested pair fills its own new object, which is then attached under one key,
                // so the pair's keys never mix with this profile's.
                JSONObject jsonaddress = new JSONObject();
                this.address.writeJson(jsonaddress);
                json.put(ADDRESS_KEY.getName(), jsonaddress);
            }
            if (this.token != null) {
                json.put(TOKEN_KEY.getName(), this.token);
            }
            if (this.sessionId != null) {
                json.put(SESSION_ID_KEY.getName(), this.sessionId);
            }
            if (this.platform != null) {
                json.put(PLATFORM_KEY.getName(), this.platform);
            }
            {
                // The bare block has no condition, so agreed is put even when false; optedIn and
                // verified below follow the same pattern.
                json.put(AGREED_KEY.getName(), this.agreed);
            }
            if (this.company != null) {
                json.put(COMPANY_KEY.getName(), this.company);
            }
            if (this.department != null) {
                json.put(DEPARTMENT_KEY.getName(), this.department);
            }
            if (location != null) {
                JSONObject jsonlocation = new JSONObject();
                this.location.writeJson(jsonlocation);
                json.put(LOCATION_KEY.getName(), jsonlocation);
            }
            if (this.city != null) {
                json.put(CITY_KEY.getName(), this.city);
            }
            if (this.street != null) {
                json.put(STREET_KEY.getName(), this.street);
            }
            if (contact != null) {
                JSONObject jsoncontact = new JSONObject();
                this.contact.writeJson(jsoncontact);
                json.put(CONTACT_KEY.getName(), jsoncontact);
            }
            {
                json.put(OPTED_IN_KEY.getName(), this.optedIn);
            }
            if (this.tag != null) {
                json.put(TAG_KEY.getName(), this.tag);
            }
            {
                json.put(VERIFIED_KEY.getName(), this.verified);
            }
            if (this.title != null) {
                json.put(TITLE_KEY.getName(), this.title);
            }
            if (this.note != null) {
                json.put(NOTE_KEY.getName(), this.note);
            }
            if (this.extra != null) {
                json.put(EXTRA_KEY.getName(), this.extra);
            }
        } catch (Exception ex) {
            throw new ProtocolException(ex);
        }
    }

    /**
     * Accepts any UserProfile, subclasses included, and delegates to isEqualTo, so the flags array
     * has no effect on equality.
     */
    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || (!(obj instanceof UserProfile))) {
            return false;
        }
        return isEqualTo((UserProfile) obj);
    }

    /**
     * Every instance gets 0, which keeps hashCode consistent with equals whatever fields differ,
     * and places all profiles in the same hash bucket.
     */
    @Override
    public int hashCode() {
        int hashval;
        hashval = 0;
        return hashval;
    }

    /**
     * Called at the start of write, readJson and writeJson and at the end of read; with an empty
     * body, it accepts every state.
     */
    public void validate() {
    }

    /**
     * Presence means non-null only, so an empty string counts as set, and readJson's optString can
     * produce such empty strings.
     */
    public boolean hasUserId() {
        return (this.userId != null);
    }

    public boolean hasEmail() {
        return (this.email != null);
    }

    public boolean hasPhone() {
        return (this.phone != null);
    }

    public boolean hasNickname() {
        return (this.nickname != null);
    }

    public boolean hasAvatarUrl() {
        return (this.avatarUrl != null);
    }

    public boolean hasRegion() {
        return (this.region != null);
    }

    public boolean hasLocale() {
        return (this.locale != null);
    }

    public boolean hasTimezone() {
        return (this.timezone != null);
    }

    public boolean hasDeviceId() {
        return (this.deviceId != null);
    }

    /**
     * Reports only that a pair object exists, not whether that pair holds any values.
     */
    public boolean hasAddress() {
        return (this.address != null);
    }

    public boolean hasToken() {
        return (this.token != null);
    }

    public boolean hasSessionId() {
        return (this.sessionId != null);
    }

    public boolean hasPlatform() {
        return (this.platform != null);
    }

    public boolean hasCompany() {
        return (this.company != null);
    }

    public boolean hasDepartment() {
        return (this.department != null);
    }

    public boolean hasLocation() {
        return (this.location != null);
    }

    public boolean hasCity() {
        return (this.city != null);
    }

    public boolean hasStreet() {
        return (this.street != null);
    }

    public boolean hasContact() {
        return (this.contact != null);
    }

    public boolean hasTag() {
        return (this.tag != null);
    }

    public boolean hasTitle() {
        return (this.title != null);
    }

    public boolean hasNote() {
        return (this.note != null);
    }

    public boolean hasExtra() {
        return (this.extra != null);
    }

    /**
     * Changes only marker 0 and never the agreed value. After a read, setAgreed(false) clears the
     * presence record, while agreed may stay true and is still written.
     */
    public void setAgreed(boolean agreed) {
        flags[0] = agreed;
    }

    /**
     * Changes only marker 1; optedIn keeps its value.
     */
    public void setOptedIn(boolean optedIn) {
        flags[1] = optedIn;
    }

    /**
     * Changes only marker 2; verified keeps its value.
     */
    public void setVerified(boolean verified) {
        flags[2] = verified;
    }

    /**
     * Compares field by field in id order and stops at the first mismatch. A field matches when it
     * is absent on both sides, or present on both and equal by String.equals, or by
     * TaggedPair.matches for the nested pairs; booleans must simply be equal. Example: if this has
     * email "a" and obj has none, the email test fails and the result is false without checking
     * further. A null argument gives false.
     */
    public boolean isEqualTo(UserProfile obj) {
        boolean ret_val = true;
        if (obj == null) {
            ret_val = false;
        } else {
            // Null on one side and a value on the other fails both alternatives, so null and an
            // empty string count as different.
            if (((this.hasUserId() == false) && (obj.hasUserId() == false)) ||
                    (this.hasUserId() && obj.hasUserId() && this.userId.equals(obj.userId))) {
                if (((this.hasEmail() == false) && (obj.hasEmail() == false)) ||
                        (this.hasEmail() && obj.hasEmail() && this.email.equals(obj.email))) {
                    if (((this.hasPhone() == false) && (obj.hasPhone() == false)) ||
                            (this.hasPhone() && obj.hasPhone() && this.phone.equals(obj.phone))) {
                        if (((this.hasNickname() == false) && (obj.hasNickname() == false)) ||
                                (this.hasNickname() && obj.hasNickname() && this.nickname.equals(obj.nickname))) {
                            if (((this.hasAvatarUrl() == false) && (obj.hasAvatarUrl() == false)) ||
                                    (this.hasAvatarUrl() && obj.hasAvatarUrl() && this.avatarUrl.equals(obj.avatarUrl))) {
                                if (((this.hasRegion() == false) && (obj.hasRegion() == false)) ||
                                        (this.hasRegion() && obj.hasRegion() && this.region.equals(obj.region))) {
                                    if (((this.hasLocale() == false) && (obj.hasLocale() == false)) ||
                                            (this.hasLocale() && obj.hasLocale() && this.locale.equals(obj.locale))) {
                                        if (((this.hasTimezone() == false) && (obj.hasTimezone() == false)) ||
                                                (this.hasTimezone() && obj.hasTimezone() && this.timezone.equals(obj.timezone))) {
                                            if (((this.hasDeviceId() == false) && (obj.hasDeviceId() == false)) ||
                                                    (this.hasDeviceId() && obj.hasDeviceId() && this.deviceId.equals(obj.deviceId))) {
                                                // Nested pairs are compared with matches rather than
                                                // equals.
                                                if (((this.hasAddress() == false) && (obj.hasAddress() == false)) ||
                                                        (this.hasAddress() && obj.hasAddress() && this.address.matches(obj.address))) {
                                                    if (((this.hasToken() == false) && (obj.hasToken() == false)) ||
                                                            (this.hasToken() && obj.hasToken() && this.token.equals(obj.token))) {
                                                        if (((this.hasSessionId() == false) && (obj.hasSessionId() == false)) ||
                                                                (this.hasSessionId() && obj.hasSessionId() && this.sessionId.equals(obj.sessionId))) {
                                                            if (((this.hasPlatform() == false) && (obj.hasPlatform() == false)) ||
                                                                    (this.hasPlatform() && obj.hasPlatform() && this.platform.equals(obj.platform))) {
                                                                // Booleans compare by value alone, so a false read
                                                                // from input equals a default false.
                                                                if ((this.agreed == obj.agreed)) {
                                                                    if (((this.hasCompany() == false) && (obj.hasCompany() == false)) ||
                                                                            (this.hasCompany() && obj.hasCompany() && this.company.equals(obj.company))) {
                                                                        if (((this.hasDepartment() == false) && (obj.hasDepartment() == false)) ||
                                                                                (this.hasDepartment() && obj.hasDepartment() && this.department.equals(obj.department))) {
                                                                            if (((this.hasLocation() == false) && (obj.hasLocation() == false)) ||
                                                                                    (this.hasLocation() && obj.hasLocation() && this.location.matches(obj.location))) {
                                                                                if (((this.hasCity() == false) && (obj.hasCity() == false)) ||
                                                                                        (this.hasCity() && obj.hasCity() && this.city.equals(obj.city))) {
                                                                                    if (((this.hasStreet() == false) && (obj.hasStreet() == false)) ||
                                                                                            (this.hasStreet() && obj.hasStreet() && this.street.equals(obj.street))) {
                                                                                        if (((this.hasContact() == false) && (obj.hasContact() == false)) ||
                                                                                                (this.hasContact() && obj.hasContact() && this.contact.matches(obj.contact))) {
                                                                                            if ((this.optedIn == obj.optedIn)) {
                                                                                                if (((this.hasTag() == false) && (obj.hasTag() == false)) ||
                                                                                                        (this.hasTag() && obj.hasTag() && this.tag.equals(obj.tag))) {
                                                                                                    if ((this.verified == obj.verified)) {
                                                                                                        if (((this.hasTitle() == false) && (obj.hasTitle() == false)) ||
                                                                                                                (this.hasTitle() && obj.hasTitle() && this.title.equals(obj.title))) {
                                                                                                            if (((this.hasNote() == false) && (obj.hasNote() == false)) ||
                                                                                                                    (this.hasNote() && obj.hasNote() && this.note.equals(obj.note))) {
                                                                                                                // The innermost test leaves ret_val true when extra
                                                                                                                // matches; each enclosing else records the failure
                                                                                                                // of its own field.
                                                                                                                if (((this.hasExtra() == false) && (obj.hasExtra() == false)) ||
                                                                                                                        (this.hasExtra() && obj.hasExtra() && this.extra.equals(obj.extra))) {
                                                                                                                } else {
                                                                                                                    ret_val = false;
                                                                                                                }
                                                                                                            } else {
                                                                                                                ret_val = false;
                                                                                                            }
                                                                                                        } else {
                                                                                                            ret_val = false;
                                                                                                        }
                                                                                                    } else {
                                                                                                        ret_val = false;
                                                                                                    }
                                                                                                } else {
                                                                                                    ret_val = false;
                                                                                                }
                                                                                            } else {
                                                                                                ret_val = false;
                                                                                            }
                                                                                        } else {
                                                                                            ret_val = false;
                                                                                        }
                                                                                    } else {
                                                                                        ret_val = false;
                                                                                    }
                                                                                } else {
                                                                                    ret_val = false;
                                                                                }
                                                                            } else {
                                                                                ret_val = false;
                                                                            }
                                                                        } else {
                                                                            ret_val = false;
                                                                        }
                                                                    } else {
                                                                        ret_val = false;
                                                                    }
                                                                } else {
                                                                    ret_val = false;
                                                                }
                                                            } else {
                                                                ret_val = false;
                                                            }
                                                        } else {
                                                            ret_val = false;
                                                        }
                                                    } else {
                                                        ret_val = false;
                                                    }
                                                } else {
                                                    ret_val = false;
                                                }
                                            } else {
                                                ret_val = false;
                                            }
                                        } else {
                                            ret_val = false;
                                        }
                                    } else {
                                        ret_val = false;
                                    }
                                } else {
                                    ret_val = false;
                                }
                            } else {
                                ret_val = false;
                            }
                        } else {
                            ret_val = false;
                        }
                    } else {
                        ret_val = false;
                    }
                } else {
                    ret_val = false;
                }
            } else {
                ret_val = false;
            }
        }
        // ret_val stays true only if every nested test passed.
        return ret_val;
    }

    /**
     * Getters return the stored references with no copying.
     */
    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getLocale() {
        return locale;
    }

    /**
     * Returns the profile's own nested pair, so changes made through it show up in later writes
     * and comparisons of this profile.
     */
    public TaggedPair getAddress() {
        return address;
    }

    public TaggedPair getContact() {
        return contact;
    }

}

/*
 * Holds device and app descriptors as one codable record of seventeen fields, each described by a
 * FieldDesc that carries a name, a type code and a numeric id. write and read carry the record
 * through a Protocol as a run of field headers ended by a stop marker. writeJson and readJson map
 * the same fields to JSONObject keys taken from each descriptor's getName(). String fields are
 * emitted only when non-null, while the session count and timestamp are emitted every time.
 * matches, and equals through it, compares field by field, and three static helpers read display
 * metrics from an Android Context, apart from the record.
 */
package com.galvevex;

import android.content.Context;

import org.json.JSONObject;

public class DeviceInfo implements Codable {
    /**
     * Passed to writeStructBegin to open each binary write. read never consults it, because it
     * calls readStructBegin with no descriptor.
     */
    private static final StructDesc STRUCT_DESC = new StructDesc("");

    /**
     * Each descriptor's type code must agree with the check in read: 11 is read with readString, 8
     * with readI32 and 10 with readI64. The short is the id that read's switch dispatches on, so
     * two descriptors sharing an id, or an id changed after data is stored, would send values into
     * the wrong field.
     */
    public static final FieldDesc APP_ID_FIELD = new FieldDesc("CB3F8626C8B809ECF57C12C5EC9D600F", (byte) 11, (short) 1, Defaults.getDefaults());

    public static final FieldDesc DEVICE_ID_FIELD = new FieldDesc("A3C13A9E0861F68E881420E681E00EC5", (byte) 11, (short) 2, Defaults.getDefaults());

    public static final FieldDesc OS_VERSION_FIELD = new FieldDesc("3F3C3D26FAA278775F087626C128A895", (byte) 11, (short) 3, Defaults.getDefaults());

    public static final FieldDesc APP_VERSION_FIELD = new FieldDesc("9054340754FC2EBA8E0603548C5033CE", (byte) 11, (short) 4, Defaults.getDefaults());

    public static final FieldDesc CARRIER_FIELD = new FieldDesc("4C9658740A7E6C287AF354EABC126FA2", (byte) 11, (short) 5, Defaults.getDefaults());

    public static final FieldDesc COUNTRY_FIELD = new FieldDesc("23128FEA42D989215129971C2A99D175", (byte) 11, (short) 6, Defaults.getDefaults());

    public static final FieldDesc MODEL_FIELD = new FieldDesc("84CC7ED5EDA7BBB3F81BCC64508E4705", (byte) 11, (short) 7, Defaults.getDefaults());

    public static final FieldDesc BRAND_FIELD = new FieldDesc("16BE00C814B48A9924E476AD43B424BB", (byte) 11, (short) 8, Defaults.getDefaults());

    public static final FieldDesc MANUFACTURER_FIELD = new FieldDesc("3395DDC819872A14EBAE9D66CCAE7588", (byte) 11, (short) 9, Defaults.getDefaults());

    public static final FieldDesc SCREEN_SIZE_FIELD = new FieldDesc("D0C0337C0C91D2EF1795F3467A6348F4", (byte) 11, (short) 10, Defaults.getDefaults());

    /**
     * Ids jump from 10 to 20 here. read matches only the ids listed in its switch, so any other id
     * in the stream is skipped rather than rejected.
     */
    public static final FieldDesc LOCALE_FIELD = new FieldDesc("E4ED8C8B2E0F60FA36048E06583B8F70", (byte) 11, (short) 20, Defaults.getDefaults());

    public static final FieldDesc TIMEZONE_FIELD = new FieldDesc("4D6CB3E0E9748598A0A737D73D727929", (byte) 11, (short) 21, Defaults.getDefaults());

    public static final FieldDesc SDK_VERSION_FIELD = new FieldDesc("00FBBF3C51BF678761794B4E00622FE8", (byte) 11, (short) 22, Defaults.getDefaults());

    public static final FieldDesc USER_AGENT_FIELD = new FieldDesc("C17898DEDB10DEE120550BF3830F5A5B", (byte) 11, (short) 23, Defaults.getDefaults());

    /**
     * Type 8 with id 24 is the only 32-bit integer field. Because it is a primitive, write emits
     * it even when it was never assigned, in which case it is 0.
     */
    public static final FieldDesc SESSION_COUNT_FIELD = new FieldDesc("EC721172CF90061E66EBD68DA6FC671EB7C044C5A2A003590C82DE147062FF4E", (byte) 8, (short) 24, Defaults.getDefaults());

    public static final FieldDesc REFERRER_FIELD = new FieldDesc("EC721172CF90061E66EBD68DA6FC671E4C22EDF02CE131BF27D35A7A0E548B35", (byte) 11, (short) 25, Defaults.getDefaults());

    /**
     * Type 10 with id 100 is the only 64-bit field, and it is emitted unconditionally like the
     * session count.
     */
    public static final FieldDesc TIMESTAMP_FIELD = new FieldDesc("8DD625E58012EF17381DFE22599C224C", (byte) 10, (short) 100, Defaults.getDefaults());

    private String appId;

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    private String osVersion;

    public String getOsVersion() {
        return osVersion;
    }

    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    private String carrier;

    public String getCarrier() {
        return carrier;
    }

    private String country;

    public String getCountry() {
        return country;
    }

    private String model;

    public String getModel() {
        return model;
    }

    private String brand;

    public String getBrand() {
        return brand;
    }

    private String manufacturer;

    private String screenSize;

    private String locale;

    private String timezone;

    private String sdkVersion;

    private String userAgent;

    /**
     * A primitive has no absent state, so there is no hasSessionCount. matches compares it
     * directly, and a record that was never filled carries 0.
     */
    private int sessionCount;

    private String referrer;

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Index 0 is written by setTimestampSet and index 1 by setSessionCountSet. No method of this
     * class reads either entry.
     */
    private boolean[] setFlags = new boolean[2];

    @Override
    public void write(Protocol output) throws ProtocolException {
        // validate runs before anything is emitted, so a check added there can stop a write before
        // any partial output. Its body is currently empty.
        validate();

        output.writeStructBegin(STRUCT_DESC);
        // A null field is left out entirely, header included. A reader that never sees its id
        // keeps whatever value it already held for that field.
        if (appId != null) {
            output.writeFieldBegin(APP_ID_FIELD);
            output.writeString(appId);
            output.writeFieldEnd();
        }
        if (deviceId != null) {
            output.writeFieldBegin(DEVICE_ID_FIELD);
            output.writeString(deviceId);
            output.writeFieldEnd();
        }
        if (osVersion != null) {
            output.writeFieldBegin(OS_VERSION_FIELD);
            output.writeString(osVersion);
            output.writeFieldEnd();
        }
        if (appVersion != null) {
            output.writeFieldBegin(APP_VERSION_FIELD);
            output.writeString(appVersion);
            output.writeFieldEnd();
        }
        if (carrier != null) {
            output.writeFieldBegin(CARRIER_FIELD);
            output.writeString(carrier);
            output.writeFieldEnd();
        }
        if (country != null) {
            output.writeFieldBegin(COUNTRY_FIELD);
            output.writeString(country);
            output.writeFieldEnd();
        }
        if (model != null) {
            output.writeFieldBegin(MODEL_FIELD);
            output.writeString(model);
            output.writeFieldEnd();
        }
        if (brand != null) {
            output.writeFieldBegin(BRAND_FIELD);
            output.writeString(brand);
            output.writeFieldEnd();
        }
        if (manufacturer != null) {
            output.writeFieldBegin(MANUFACTURER_FIELD);
            output.writeString(manufacturer);
            output.writeFieldEnd();
        }
        if (screenSize != null) {
            output.writeFieldBegin(SCREEN_SIZE_FIELD);
            output.writeString(screenSize);
            output.writeFieldEnd();
        }
        if (locale != null) {
            output.writeFieldBegin(LOCALE_FIELD);
            output.writeString(locale);
            output.writeFieldEnd();
        }
        if (timezone != null) {
            output.writeFieldBegin(TIMEZONE_FIELD);
            output.writeString(timezone);
            output.writeFieldEnd();
        }
        if (sdkVersion != null) {
            output.writeFieldBegin(SDK_VERSION_FIELD);
            output.writeString(sdkVersion);
            output.writeFieldEnd();
        }
        if (userAgent != null) {
            output.writeFieldBegin(USER_AGENT_FIELD);
            output.writeString(userAgent);
            output.writeFieldEnd();
        }
        // Emitted unconditionally, with no null check, because an int is never null.
        output.writeFieldBegin(SESSION_COUNT_FIELD);
        output.writeI32(sessionCount);
        output.writeFieldEnd();
        if (referrer != null) {
            output.writeFieldBegin(REFERRER_FIELD);
            output.writeString(referrer);
            output.writeFieldEnd();
        }
        output.writeFieldBegin(TIMESTAMP_FIELD);
        output.writeI64(timestamp);
        output.writeFieldEnd();
        // Closes the field list. read's loop ends only when it meets a header of type 0, so
        // without this stop a reader would run on into whatever bytes follow.
        output.writeFieldStop();
        output.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject output) throws ProtocolException {
        // Same validation and the same null-skipping rule as write, but each field becomes a key
        // in the JSONObject named by its descriptor's getName().
        validate();
        try {
            Object _jsonVal = null;
            if (this.appId != null) {
                _jsonVal = appId;
                output.put(APP_ID_FIELD.getName(), _jsonVal);
            }
            if (this.deviceId != null) {
                _jsonVal = deviceId;
                output.put(DEVICE_ID_FIELD.getName(), _jsonVal);
            }
            if (this.osVersion != null) {
                _jsonVal = osVersion;
                output.put(OS_VERSION_FIELD.getName(), _jsonVal);
            }
            if (this.appVersion != null) {
                _jsonVal = appVersion;
                output.put(APP_VERSION_FIELD.getName(), _jsonVal);
            }
            if (this.carrier != null) {
                _jsonVal = carrier;
                output.put(CARRIER_FIELD.getName(), _jsonVal);
            }
            if (this.country != null) {
                _jsonVal = country;
                output.put(COUNTRY_FIELD.getName(), _jsonVal);
            }
            if (this.model != null) {
                _jsonVal = model;
                output.put(MODEL_FIELD.getName(), _jsonVal);
            }
            if (this.brand != null) {
                _jsonVal = brand;
                output.put(BRAND_FIELD.getName(), _jsonVal);
            }
            if (this.manufacturer != null) {
                _jsonVal = manufacturer;
                output.put(MANUFACTURER_FIELD.getName(), _jsonVal);
            }
            if (this.screenSize != null) {
                _jsonVal = screenSize;
                output.put(SCREEN_SIZE_FIELD.getName(), _jsonVal);
            }
            if (this.locale != null) {
                _jsonVal = locale;
                output.put(LOCALE_FIELD.getName(), _jsonVal);
            }
            if (this.timezone != null) {
                _jsonVal = timezone;
                output.put(TIMEZONE_FIELD.getName(), _jsonVal);
            }
            if (this.sdkVersion != null) {
                _jsonVal = sdkVersion;
                output.put(SDK_VERSION_FIELD.getName(), _jsonVal);
            }
            if (this.userAgent != null) {
                _jsonVal = userAgent;
                output.put(USER_AGENT_FIELD.getName(), _jsonVal);
            }
            // The int is boxed and put every time. A record that was never set therefore still
            // produces this key, with the value 0.
            _jsonVal = Integer.valueOf(sessionCount);
            output.put(SESSION_COUNT_FIELD.getName(), _jsonVal);
            if (this.referrer != null) {
                _jsonVal = referrer;
                output.put(REFERRER_FIELD.getName(), _jsonVal);
            }
            _jsonVal = Long.valueOf(timestamp);
            output.put(TIMESTAMP_FIELD.getName(), _jsonVal);
        } catch(Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void read(Protocol input) throws ProtocolException {
        // Reads headers until one has type 0, in any order. An id is assigned only when its type
        // code matches the expected one; otherwise ProtocolUtil.skip consumes the value so the
        // next header lines up. Fields absent from the stream are not reset, so reading into a
        // reused instance keeps their earlier values.
        input.readStructBegin();
        while (true) {
            FieldDesc _field = input.readFieldBegin();
            // type 0 marks the end of the struct
            if (_field.type == 0) {
                break;
            }
            switch (_field.id) {
                case 1:
                    // Guards against a stream that reuses id 1 with another type. Calling
                    // readString on non-string bytes would misread everything after it, so such a
                    // value is skipped instead.
                    if (_field.type == 11) {
                        appId = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 2:
                    if (_field.type == 11) {
                        deviceId = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 3:
                    if (_field.type == 11) {
                        osVersion = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 4:
                    if (_field.type == 11) {
                        appVersion = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 5:
                    if (_field.type == 11) {
                        carrier = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 6:
                    if (_field.type == 11) {
                        country = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 7:
                    if (_field.type == 11) {
                        model = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 8:
                    if (_field.type == 11) {
                        brand = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 9:
                    if (_field.type == 11) {
                        manufacturer = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 10:
                    if (_field.type == 11) {
                        screenSize = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 20:
                    if (_field.type == 11) {
                        locale = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 21:
                    if (_field.type == 11) {
                        timezone = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 22:
                    if (_field.type == 11) {
                        sdkVersion = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 23:
                    if (_field.type == 11) {
                        userAgent = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 24:
                    if (_field.type == 8) {
                        // Besides storing the value, this calls setTimestampSet, which writes
                        // setFlags[0].
                        sessionCount = input.readI32();
                        setTimestampSet(true);
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 25:
                    if (_field.type == 11) {
                        referrer = input.readString();
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                case 100:
                    if (_field.type == 10) {
                        // Besides storing the value, this calls setSessionCountSet, which writes
                        // setFlags[1].
                        timestamp = input.readI64();
                        setSessionCountSet(true);
                    } else {
                        ProtocolUtil.skip(input, _field.type);
                    }
                    break;
                // Unknown ids are skipped by their declared type, so a stream may carry fields
                // this class does not know without breaking the parse.
                default:
                    ProtocolUtil.skip(input, _field.type);
                    break;
            }
            // Runs after every header that is not a stop, including skipped ones, so the Protocol
            // stays balanced for each field.
            input.readFieldEnd();
        }
        input.readStructEnd();

        // Unlike readJson, validation here runs after the fields have been filled.
        validate();
    }

    @Override
    public void readJson(JSONObject input) throws ProtocolException {
        // validate runs before any key is read, so it sees the values held before this call rather
        // than the incoming ones.
        validate();
        try {
            // Each field is assigned only when its key exists, so keys absent from the input leave
            // the current values in place. optString returns the stored value converted to text,
            // so a number under this key comes back as its decimal string.
            if (input.has(APP_ID_FIELD.getName())) {
                appId = input.optString(APP_ID_FIELD.getName());
            }
            if (input.has(DEVICE_ID_FIELD.getName())) {
                deviceId = input.optString(DEVICE_ID_FIELD.getName());
            }
            if (input.has(OS_VERSION_FIELD.getName())) {
                osVersion = input.optString(OS_VERSION_FIELD.getName());
            }
            if (input.has(APP_VERSION_FIELD.getName())) {
                appVersion = input.optString(APP_VERSION_FIELD.getName());
            }
            if (input.has(CARRIER_FIELD.getName())) {
                carrier = input.optString(CARRIER_FIELD.getName());
            }
            if (input.has(COUNTRY_FIELD.getName())) {
                country = input.optString(COUNTRY_FIELD.getName());
            }
            if (input.has(MODEL_FIELD.getName())) {
                model = input.optString(MODEL_FIELD.getName());
            }
            if (input.has(BRAND_FIELD.getName())) {
                brand = input.optString(BRAND_FIELD.getName());
            }
            if (input.has(MANUFACTURER_FIELD.getName())) {
                manufacturer = input.optString(MANUFACTURER_FIELD.getName());
            }
            if (input.has(SCREEN_SIZE_FIELD.getName())) {
                screenSize = input.optString(SCREEN_SIZE_FIELD.getName());
            }
            if (input.has(LOCALE_FIELD.getName())) {
                locale = input.optString(LOCALE_FIELD.getName());
            }
            if (input.has(TIMEZONE_FIELD.getName())) {
                timezone = input.optString(TIMEZONE_FIELD.getName());
            }
            if (input.has(SDK_VERSION_FIELD.getName())) {
                sdkVersion = input.optString(SDK_VERSION_FIELD.getName());
            }
            if (input.has(USER_AGENT_FIELD.getName())) {
                userAgent = input.optString(USER_AGENT_FIELD.getName());
            }
            if (input.has(SESSION_COUNT_FIELD.getName())) {
                // optInt converts a numeric string to its value. A value that neither is a number
                // nor parses as one yields 0 instead of throwing.
                sessionCount = input.optInt(SESSION_COUNT_FIELD.getName());
                setTimestampSet(true);
            }
            if (input.has(REFERRER_FIELD.getName())) {
                referrer = input.optString(REFERRER_FIELD.getName());
            }
            if (input.has(TIMESTAMP_FIELD.getName())) {
                // optLong follows the same conversion as optInt, falling back to 0 for a value
                // that cannot be read as a number.
                timestamp = input.optLong(TIMESTAMP_FIELD.getName());
                setSessionCountSet(true);
            }
        } catch(Exception e) {
            throw new ProtocolException(e);
        }
    }

    /**
     * Changes only the flag array. The timestamp and session count values themselves are not
     * touched.
     */
    public void setTimestampSet(boolean value) {
        setFlags[0] = value;
    }

    public void setSessionCountSet(boolean value) {
        setFlags[1] = value;
    }

    /**
     * Each has method treats null as absent. Only the nullable String fields get one, while the
     * two primitives are always considered present.
     */
    public boolean hasAppId() {
        return appId != null;
    }

    public boolean hasDeviceId() {
        return deviceId != null;
    }

    public boolean hasOsVersion() {
        return osVersion != null;
    }

    public boolean hasAppVersion() {
        return appVersion != null;
    }

    public boolean hasCarrier() {
        return carrier != null;
    }

    public boolean hasCountry() {
        return country != null;
    }

    public boolean hasModel() {
        return model != null;
    }

    public boolean hasBrand() {
        return brand != null;
    }

    public boolean hasManufacturer() {
        return manufacturer != null;
    }

    public boolean hasScreenSize() {
        return screenSize != null;
    }

    public boolean hasLocale() {
        return locale != null;
    }

    public boolean hasTimezone() {
        return timezone != null;
    }

    public boolean hasSdkVersion() {
        return sdkVersion != null;
    }

    public boolean hasUserAgent() {
        return userAgent != null;
    }

    public boolean hasReferrer() {
        return referrer != null;
    }

    /**
     * For each nullable field: both absent counts as a match, exactly one present is a mismatch,
     * and both present are compared with String.equals. The two primitives must be numerically
     * equal. For example, this.carrier "x" against a proto carrier of null gives exists_this true
     * and exists_proto false, so the method returns false at that field. The first mismatch
     * returns immediately.
     */
    public boolean matches(DeviceInfo proto) {
        // A null argument never matches, which also keeps the proto.has calls below from throwing.
        if (proto == null) { return false; }
        boolean appId_exists_this = hasAppId();
        boolean appId_exists_proto = proto.hasAppId();
        if (appId_exists_this || appId_exists_proto) {
            // Short-circuit order matters here: appId.equals is reached only after both presence
            // flags are true, so neither side can be null at that point.
            if (!appId_exists_this || !appId_exists_proto || !appId.equals(proto.appId)) {
                return false;
            }
        }
        boolean deviceId_exists_this = hasDeviceId();
        boolean deviceId_exists_proto = proto.hasDeviceId();
        if (deviceId_exists_this || deviceId_exists_proto) {
            if (!deviceId_exists_this || !deviceId_exists_proto || !deviceId.equals(proto.deviceId)) {
                return false;
            }
        }
        boolean osVersion_exists_this = hasOsVersion();
        boolean osVersion_exists_proto = proto.hasOsVersion();
        if (osVersion_exists_this || osVersion_exists_proto) {
            if (!osVersion_exists_this || !osVersion_exists_proto || !osVersion.equals(proto.osVersion)) {
                return false;
            }
        }
        boolean appVersion_exists_this = hasAppVersion();
        boolean appVersion_exists_proto = proto.hasAppVersion();
        if (appVersion_exists_this || appVersion_exists_proto) {
            if (!appVersion_exists_this || !appVersion_exists_proto || !appVersion.equals(proto.appVersion)) {
                return false;
            }
        }
        boolean carrier_exists_this = hasCarrier();
        boolean carrier_exists_proto = proto.hasCarrier();
        if (carrier_exists_this || carrier_exists_proto) {
            if (!carrier_exists_this || !carrier_exists_proto || !carrier.equals(proto.carrier)) {
                return false;
            }
        }
        boolean country_exists_this = hasCountry();
        boolean country_exists_proto = proto.hasCountry();
        if (country_exists_this || country_exists_proto) {
            if (!country_exists_this || !country_exists_proto || !country.equals(proto.country)) {
                return false;
            }
        }
        boolean model_exists_this = hasModel();
        boolean model_exists_proto = proto.hasModel();
        if (model_exists_this || model_exists_proto) {
            if (!model_exists_this || !model_exists_proto || !model.equals(proto.model)) {
                return false;
            }
        }
        boolean brand_exists_this = hasBrand();
        boolean brand_exists_proto = proto.hasBrand();
        if (brand_exists_this || brand_exists_proto) {
            if (!brand_exists_this || !brand_exists_proto || !brand.equals(proto.brand)) {
                return false;
            }
        }
        boolean manufacturer_exists_this = hasManufacturer();
        boolean manufacturer_exists_proto = proto.hasManufacturer();
        if (manufacturer_exists_this || manufacturer_exists_proto) {
            if (!manufacturer_exists_this || !manufacturer_exists_proto || !manufacturer.equals(proto.manufacturer)) {
                return false;
            }
        }
        boolean screenSize_exists_this = hasScreenSize();
        boolean screenSize_exists_proto = proto.hasScreenSize();
        if (screenSize_exists_this || screenSize_exists_proto) {
            if (!screenSize_exists_this || !screenSize_exists_proto || !screenSize.equals(proto.screenSize)) {
                return false;
            }
        }
        boolean locale_exists_this = hasLocale();
        boolean locale_exists_proto = proto.hasLocale();
        if (locale_exists_this || locale_exists_proto) {
            if (!locale_exists_this || !locale_exists_proto || !locale.equals(proto.locale)) {
                return false;
            }
        }
        boolean timezone_exists_this = hasTimezone();
        boolean timezone_exists_proto = proto.hasTimezone();
        if (timezone_exists_this || timezone_exists_proto) {
            if (!timezone_exists_this || !timezone_exists_proto || !timezone.equals(proto.timezone)) {
                return false;
            }
        }
        boolean sdkVersion_exists_this = hasSdkVersion();
        boolean sdkVersion_exists_proto = proto.hasSdkVersion();
        if (sdkVersion_exists_this || sdkVersion_exists_proto) {
            if (!sdkVersion_exists_this || !sdkVersion_exists_proto || !sdkVersion.equals(proto.sdkVersion)) {
                return false;
            }
        }
        boolean userAgent_exists_this = hasUserAgent();
        boolean userAgent_exists_proto = proto.hasUserAgent();
        if (userAgent_exists_this || userAgent_exists_proto) {
            if (!userAgent_exists_this || !userAgent_exists_proto || !userAgent.equals(proto.userAgent)) {
                return false;
            }
        }
        // Compared directly, because primitives have no absent state. 0 on both sides counts as
        // equal, even when neither record was ever set.
        if (sessionCount != proto.sessionCount) { return false; }
        boolean referrer_exists_this = hasReferrer();
        boolean referrer_exists_proto = proto.hasReferrer();
        if (referrer_exists_this || referrer_exists_proto) {
            if (!referrer_exists_this || !referrer_exists_proto || !referrer.equals(proto.referrer)) {
                return false;
            }
        }
        // Same direct comparison for the 64-bit timestamp.
        if (timestamp != proto.timestamp) { return false; }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        // Only DeviceInfo instances, subclasses included, reach matches, so equality means
        // field-by-field agreement under the rules of matches.
        return (other != null) && (other instanceof DeviceInfo) && matches((DeviceInfo)other);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps the equals contract, since equal records always share a hash. It
        // also means every instance lands in the same bucket of a hash-based collection.
        return 0;
    }

    /**
     * Called at the start of write, writeJson and readJson and at the end of read. Any check added
     * here affects all four paths, and it runs before reading for JSON but after reading for
     * binary.
     */
    public void validate() {
    }

    /**
     * Besides assigning the value, this calls setSessionCountSet, which writes setFlags[1].
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        setSessionCountSet(true);
    }

    /**
     * Returns the screen width in pixels.
     */
    public static int getScreenWidth(Context ctx) {
        // The value comes from the Context's current Resources, so it can differ between calls
        // when the configuration changes, for example on rotation.
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns the screen height in pixels.
     */
    public static int getScreenHeight(Context ctx) {
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns the screen density in dpi.
     */
    public static int getDensityDpi(Context ctx) {
        return ctx.getResources().getDisplayMetrics().densityDpi;
    }
}

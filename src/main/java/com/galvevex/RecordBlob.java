/*
 * Holds one record of string, integer, long and double fields and converts it to and from a
 * Protocol stream and an org.json JSONObject. Each field is tied to a static FieldDesc that
 * carries a JSON key, a type byte and a numeric id. write and read pair fields with descriptors by
 * id, and writeJson and readJson pair them by the descriptor's name. A string counts as present
 * while it is non-null. The int and long fields are always emitted, and the two doubles only while
 * their isSet slot is true. read and readJson overwrite only the fields they find, and isEqualTo
 * applies the same presence rules field by field.
 */
package com.galvevex;

import org.json.JSONObject;

/**
 * Implements the Codable pair write/read for Protocol streams and writeJson/readJson for JSON
 * objects. All four use the static descriptors below, so an id, type byte or key changed in a
 * descriptor changes every one of those paths at once.
 */
public class RecordBlob implements Codable {

    /**
     * Passed only to writeStructBegin. The FieldDesc constants that follow take a JSON key, a type
     * byte that read() checks before accepting a value (11 for string, 10 for int64, 8 for int32,
     * 4 for double, as their doc comments pair them), and the wire id. Ids 8, 9 and 24 to 29 have
     * no descriptor, so read() skips such fields through its default branch.
     */
    private static final StructDesc structDesc = new StructDesc("");
    /** type=string id=1 */
    public static final FieldDesc nameDesc = new FieldDesc(
        "ABCA18BEE1861C093F2B8C8991D06D81",
        (byte) 11,
        (short)1, Defaults.get()
        );
    /** type=string id=2 */
    public static final FieldDesc labelDesc = new FieldDesc(
        "34FD9217D84E1FE1BF1D7F82CCBC4A43",
        (byte) 11,
        (short)2, Defaults.get()
        );
    /** type=string id=3 */
    public static final FieldDesc digestDesc = new FieldDesc(
        "811ABB41FC36113B1801DED19D9F00F5",
        (byte) 11,
        (short)3, Defaults.get()
        );
    /** type=int64 id=4 */
    public static final FieldDesc timestampDesc = new FieldDesc(
        "E91DCC51908E512F98D6290ECFA12135",
        (byte) 10,
        (short)4, Defaults.get()
        );
    /** type=int32 id=5 */
    public static final FieldDesc versionDesc = new FieldDesc(
        "64A10F34BA2331C56C7B15D97DB15A15",
        (byte) 8,
        (short)5, Defaults.get()
        );
    /** type=string id=6 */
    public static final FieldDesc authorDesc = new FieldDesc(
        "571175E1022716F5BD04C9602ADD7F49",
        (byte) 11,
        (short)6, Defaults.get()
        );
    /** type=int32 id=7 */
    public static final FieldDesc originDesc = new FieldDesc(
        "0083E0304C189D5E9DBB5E9FDDA6B36F",
        (byte) 8,
        (short)7, Defaults.get()
        );
    /** type=string id=10 */
    public static final FieldDesc sourceDesc = new FieldDesc(
        "EBD9317A8C79C34EB5A08F8F06074763",
        (byte) 11,
        (short)10, Defaults.get()
        );
    /** type=string id=11 */
    public static final FieldDesc targetDesc = new FieldDesc(
        "8629845641F3E36F795BB325A0652510",
        (byte) 11,
        (short)11, Defaults.get()
        );
    /** type=string id=12 */
    public static final FieldDesc detailDesc = new FieldDesc(
        "0A53E96FF1761211FF73EFA99EEC2190",
        (byte) 11,
        (short)12, Defaults.get()
        );
    /** type=string id=13 */
    public static final FieldDesc modeDesc = new FieldDesc(
        "B3D5292997AB2C887D06926B40E5CF05",
        (byte) 11,
        (short)13, Defaults.get()
        );
    /** type=string id=14 */
    public static final FieldDesc channelDesc = new FieldDesc(
        "58F8540FCF7D636DD992EDA3954E8335",
        (byte) 11,
        (short)14, Defaults.get()
        );
    /** type=string id=15 */
    public static final FieldDesc groupDesc = new FieldDesc(
        "69B52042380515980B7879327CF84F5E",
        (byte) 11,
        (short)15, Defaults.get()
        );
    /** type=int32 id=16 */
    public static final FieldDesc levelDesc = new FieldDesc(
        "23E0930D8B7BB133E8AEE010D9529A36",
        (byte) 8,
        (short)16, Defaults.get()
        );
    /** type=string id=17 */
    public static final FieldDesc summaryDesc = new FieldDesc(
        "953A632646A2EFD35563E1414F2AA29B",
        (byte) 11,
        (short)17, Defaults.get()
        );
    /** type=string id=18 */
    public static final FieldDesc subjectDesc = new FieldDesc(
        "34D448AF482746A4676CF7AA7C72F80E",
        (byte) 11,
        (short)18, Defaults.get()
        );
    /** type=string id=19 */
    public static final FieldDesc descriptionDesc = new FieldDesc(
        "9B58584EE6CCC9B88F562C9B9AFDAB1E",
        (byte) 11,
        (short)19, Defaults.get()
        );
    /** type=string id=20 */
    public static final FieldDesc extraDesc = new FieldDesc(
        "45A62E130106B2B56F386953AB0FA726",
        (byte) 11,
        (short)20, Defaults.get()
        );
    /** type=int32 id=21 */
    public static final FieldDesc widthDesc = new FieldDesc(
        "25C4F2DA50C066067D8A5B16CBE3BE64",
        (byte) 8,
        (short)21, Defaults.get()
        );
    /** type=int32 id=22 */
    public static final FieldDesc heightDesc = new FieldDesc(
        "2577FD553791EAD193895477A3BF82CD",
        (byte) 8,
        (short)22, Defaults.get()
        );
    /** type=int32 id=23 */
    public static final FieldDesc depthDesc = new FieldDesc(
        "F2056336FC7C0EF2B8A34C94FF65D180",
        (byte) 8,
        (short)23, Defaults.get()
        );
    /** type=double id=30 */
    public static final FieldDesc ratioDesc = new FieldDesc(
        "70E2BD2EEA97FCB36A7E1B2271297055",
        (byte) 4,
        (short)30, Defaults.get()
        );
    /** type=double id=31 */
    public static final FieldDesc scaleDesc = new FieldDesc(
        "03F4C3D0F56673A42AE567DFE9FA5A0A",
        (byte) 4,
        (short)31, Defaults.get()
        );
    /** type=string id=32 */
    public static final FieldDesc noteDesc = new FieldDesc(
        "47B0B2F457A9A8A824601B30B960F475",
        (byte) 11,
        (short)32, Defaults.get()
        );
    /** type=string id=33 */
    public static final FieldDesc authorExtraDesc = new FieldDesc(
        "7F443634FC74156DC73818C498C7D337",
        (byte) 11,
        (short)33, Defaults.get()
        );

    /**
     * String setters keep no flag. Passing null clears presence, and the field is then left out of
     * write and writeJson and read as absent by the has methods.
     */
    public void setDescription(String description) {
        // description is emitted under id 20, the id held by extraDesc, and read() case 20 and the
        // extraDesc JSON key fill it back in. descriptionDesc carries subject instead.
        this.description = description;
    }

    /**
     * Return true if value of subject has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasSubject() {
        // subject travels under id 19 (descriptionDesc), so this is the presence test used for
        // that id on output.
        return this.subject != null;
    }

    /**
     * Return true if value of extra has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasExtra() {
        // extra travels under id 33 (authorExtraDesc). Id 20 (extraDesc) carries description, not
        // this field.
        return this.extra != null;
    }

    /**
     * Marks slot 2, but write and writeJson emit count whether or not this flag is set.
     */
    public void setCount(int value) {
        // count starts at 0, so a record never given a count still emits 0 under id 7. After a
        // read, the flag is set only when id 7 arrived as an int32.
        this.count = value;
        this.setCountIsSet(true);
    }

    /**
     * Emits fields in ascending id order, one writeFieldBegin / value / writeFieldEnd triple each.
     * read() dispatches on each field's id, so it decodes the fields whatever their order.
     * Exceptions from proto propagate as they are, unlike writeJson, which wraps everything thrown
     * inside its try.
     */
    @Override
    public void write(Protocol proto) throws ProtocolException {
        // Runs before anything reaches proto, so a validate that threw would leave the stream
        // untouched.
        this.validate();

        proto.writeStructBegin(RecordBlob.structDesc);
        // String fields are guarded by null alone. For example, after setName(null) the id 1
        // triple is left out entirely rather than written empty.
        if (this.name != null) {
            proto.writeFieldBegin(RecordBlob.nameDesc);
            proto.writeString(this.name);
            proto.writeFieldEnd();
        }
        if (this.label != null) {
            proto.writeFieldBegin(RecordBlob.labelDesc);
            proto.writeString(this.label);
            proto.writeFieldEnd();
        }
        if (this.digest != null) {
            proto.writeFieldBegin(RecordBlob.digestDesc);
            proto.writeString(this.digest);
            proto.writeFieldEnd();
        }
        // timestamp is written whether or not slot 0 of isSet is true. An object never given a
        // timestamp emits 0 here.
        proto.writeFieldBegin(RecordBlob.timestampDesc);
        proto.writeI64(this.timestamp);
        proto.writeFieldEnd();
        // version is written unconditionally and defaults to 1, so slot 1 of isSet has no effect
        // on this output.
        proto.writeFieldBegin(RecordBlob.versionDesc);
        proto.writeI32(this.version);
        proto.writeFieldEnd();
        if (this.author != null) {
            proto.writeFieldBegin(RecordBlob.authorDesc);
            proto.writeString(this.author);
            proto.writeFieldEnd();
        }
        // count goes out under id 7 (originDesc), and read() and readJson() put id 7 back into
        // count. Field and descriptor names differ here, so the pairing is by id. Keep write,
        // read, writeJson and readJson in step when changing it.
        proto.writeFieldBegin(RecordBlob.originDesc);
        proto.writeI32(this.count);
        proto.writeFieldEnd();
        if (this.source != null) {
            proto.writeFieldBegin(RecordBlob.sourceDesc);
            proto.writeString(this.source);
            proto.writeFieldEnd();
        }
        if (this.target != null) {
            proto.writeFieldBegin(RecordBlob.targetDesc);
            proto.writeString(this.target);
            proto.writeFieldEnd();
        }
        // origin goes out under id 12 (detailDesc), and read() case 12 restores it into origin, so
        // the pairing holds by id.
        if (this.origin != null) {
            proto.writeFieldBegin(RecordBlob.detailDesc);
            proto.writeString(this.origin);
            proto.writeFieldEnd();
        }
        if (this.mode != null) {
            proto.writeFieldBegin(RecordBlob.modeDesc);
            proto.writeString(this.mode);
            proto.writeFieldEnd();
        }
        // summary is written under id 14 (channelDesc). read() case 14 puts id 14 back into
        // summary.
        if (this.summary != null) {
            proto.writeFieldBegin(RecordBlob.channelDesc);
            proto.writeString(this.summary);
            proto.writeFieldEnd();
        }
        // detail is written under id 15 (groupDesc). read() case 15 restores detail.
        if (this.detail != null) {
            proto.writeFieldBegin(RecordBlob.groupDesc);
            proto.writeString(this.detail);
            proto.writeFieldEnd();
        }
        // level is emitted unconditionally, as 0 when it was never set.
        proto.writeFieldBegin(RecordBlob.levelDesc);
        proto.writeI32(this.level);
        proto.writeFieldEnd();
        // group is written under id 17 (summaryDesc). read() case 17 restores group.
        if (this.group != null) {
            proto.writeFieldBegin(RecordBlob.summaryDesc);
            proto.writeString(this.group);
            proto.writeFieldEnd();
        }
        // channel is written under id 18 (subjectDesc). read() case 18 restores channel.
        if (this.channel != null) {
            proto.writeFieldBegin(RecordBlob.subjectDesc);
            proto.writeString(this.channel);
            proto.writeFieldEnd();
        }
        // subject is written under id 19 (descriptionDesc).
        if (this.subject != null) {
            proto.writeFieldBegin(RecordBlob.descriptionDesc);
            proto.writeString(this.subject);
            proto.writeFieldEnd();
        }
        // description is written under id 20 (extraDesc).
        if (this.description != null) {
            proto.writeFieldBegin(RecordBlob.extraDesc);
            proto.writeString(this.description);
            proto.writeFieldEnd();
        }
        // width, height and depth are always emitted, as 0 when never set, independent of isSet
        // slots 4 to 6.
        proto.writeFieldBegin(RecordBlob.widthDesc);
        proto.writeI32(this.width);
        proto.writeFieldEnd();
        proto.writeFieldBegin(RecordBlob.heightDesc);
        proto.writeI32(this.height);
        proto.writeFieldEnd();
        proto.writeFieldBegin(RecordBlob.depthDesc);
        proto.writeI32(this.depth);
        proto.writeFieldEnd();
        // Only the doubles depend on isSet. setRatioIsSet(false) drops ratio from the stream but
        // keeps its value, and setRatioIsSet(true) without setRatio emits 0.0.
        if (this.isRatioSet()) {
            proto.writeFieldBegin(RecordBlob.ratioDesc);
            proto.writeDouble(this.ratio);
            proto.writeFieldEnd();
        }
        // scale depends on slot 8 in the same way ratio depends on slot 7.
        if (this.isScaleSet()) {
            proto.writeFieldBegin(RecordBlob.scaleDesc);
            proto.writeDouble(this.scale);
            proto.writeFieldEnd();
        }
        // note goes out under id 32 whenever it is non-null, since hasNote reduces to the same
        // null test.
        if ((this.note != null) && this.hasNote()) {
            proto.writeFieldBegin(RecordBlob.noteDesc);
            proto.writeString(this.note);
            proto.writeFieldEnd();
        }
        // extra is written under id 33 (authorExtraDesc), only when non-null.
        if ((this.extra != null) && this.hasExtra()) {
            proto.writeFieldBegin(RecordBlob.authorExtraDesc);
            proto.writeString(this.extra);
            proto.writeFieldEnd();
        }
        // The stop marker has to come before writeStructEnd. read() leaves its field loop only
        // when readFieldBegin reports type 0.
        proto.writeFieldStop();
        proto.writeStructEnd();
    }

    /**
     * label travels under id 2 and under labelDesc's JSON key. Passing null leaves it out of both
     * outputs.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Adds keys to the caller's obj without clearing it, so keys already there that this record
     * does not overwrite remain. validate runs outside the try, so anything it throws is not
     * wrapped in ProtocolException. Everything thrown by put is wrapped.
     */
    @Override
    public void writeJson(JSONObject obj) throws ProtocolException {
        this.validate();

        try {
            // Each JSON key is the descriptor's getName(), so readJson finds a value only under
            // the same descriptor's name.
            if (this.name != null) {
                obj.put(nameDesc.getName(), this.name);
            }
            if (this.label != null) {
                String label_ = this.label;
                obj.put(RecordBlob.labelDesc.getName(), label_);
            }
            if (this.digest != null) {
                String digest_ = this.digest;
                obj.put(RecordBlob.digestDesc.getName(), digest_);
            }
            // Boxing lets the long go in as a JSON number. Like write, this happens whether or not
            // slot 0 of isSet is true.
            Long timestamp_ = this.timestamp;
            obj.put(RecordBlob.timestampDesc.getName(), timestamp_);
            Integer version_ = this.version;
            obj.put(RecordBlob.versionDesc.getName(), version_);
            if (this.author != null) {
                String author_ = this.author;
                obj.put(RecordBlob.authorDesc.getName(), author_);
            }
            // count is stored under originDesc's key, mirroring the id 7 pairing in write and
            // read.
            Integer count_ = this.count;
            obj.put(RecordBlob.originDesc.getName(), count_);
            if (this.source != null) {
                String source_ = this.source;
                obj.put(RecordBlob.sourceDesc.getName(), source_);
            }
            if (this.target != null) {
                String target_ = this.target;
                obj.put(RecordBlob.targetDesc.getName(), target_);
            }
            // origin is keyed by detailDesc's name, and readJson reads that key back into origin.
            if (this.origin != null) {
                String origin_ = this.origin;
                obj.put(RecordBlob.detailDesc.getName(), origin_);
            }
            if (this.mode != null) {
                String mode_ = this.mode;
                obj.put(RecordBlob.modeDesc.getName(), mode_);
            }
            // summary is keyed by channelDesc's name, and detail, group, channel, subject and
            // description below follow the same crossed pairing that write uses.
            if (this.summary != null) {
                String summary_ = this.summary;
                obj.put(RecordBlob.channelDesc.getName(), summary_);
            }
            if (this.detail != null) {
                String detail_ = this.detail;
                obj.put(RecordBlob.groupDesc.getName(), detail_);
            }
            Integer level_ = this.level;
            obj.put(RecordBlob.levelDesc.getName(), level_);
            if (this.group != null) {
                String group_ = this.group;
                obj.put(RecordBlob.summaryDesc.getName(), group_);
            }
            if (this.channel != null) {
                String channel_ = this.channel;
                obj.put(RecordBlob.subjectDesc.getName(), channel_);
            }
            if (this.subject != null) {
                String subject_ = this.subject;
                obj.put(RecordBlob.descriptionDesc.getName(), subject_);
            }
            if (this.description != null) {
                String description_ = this.description;
                obj.put(RecordBlob.extraDesc.getName(), description_);
            }
            // The three int dimensions are always written, as 0 when unset, so the JSON always
            // contains their keys.
            Integer width_ = this.width;
            obj.put(RecordBlob.widthDesc.getName(), width_);
            Integer height_ = this.height;
            obj.put(RecordBlob.heightDesc.getName(), height_);
            Integer depth_ = this.depth;
            obj.put(RecordBlob.depthDesc.getName(), depth_);
            // Only a flagged ratio is put. A flagged non-finite value makes put throw, and that
            // exception ends up wrapped below.
            if (this.isRatioSet()) {
                Double ratio_ = this.ratio;
                obj.put(RecordBlob.ratioDesc.getName(), ratio_);
            }
            if (this.isScaleSet()) {
                Double scale_ = this.scale;
                obj.put(RecordBlob.scaleDesc.getName(), scale_);
            }
            if ((this.note != null) && this.hasNote()) {
                String note_ = this.note;
                obj.put(RecordBlob.noteDesc.getName(), note_);
            }
            // extra is keyed by authorExtraDesc's name, matching id 33 in write.
            if ((this.extra != null) && this.hasExtra()) {
                String extra_ = this.extra;
                obj.put(RecordBlob.authorExtraDesc.getName(), extra_);
            }
        } catch (Exception e) {
            // Wraps every exception raised inside the try, so callers see a single
            // ProtocolException type from writeJson. Keys put before the failure stay in obj.
            throw new ProtocolException(e);
        }
    }

    /**
     * Slot 1 of isSet. write and writeJson consult only slots 7 and 8, so this flag does not
     * change their output.
     */
    public void setVersionIsSet(boolean value) {
        this.isSet[1] = value;
    }

    /**
     * Return true if value of label has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasLabel() {
        return this.label != null;
    }

    /**
     * Sets slot 1 of isSet along with the value. The value is emitted whether or not that flag is
     * set.
     */
    public void setVersion(int value) {
        this.version = value;
        this.setVersionIsSet(true);
    }

    /**
     * Sets slot 0 of isSet. timestamp is emitted by write and writeJson in any case.
     */
    public void setTimestamp(long value) {
        this.timestamp = value;
        this.setTimestampIsSet(true);
    }

    /**
     * Merges the stream into this object: only fields present in the stream with the expected type
     * overwrite current values. For example, reading a stream that lacks ids 5 and 7 into a fresh
     * object leaves version at 1 and count at 0. The stream's field names are ignored, and
     * dispatch uses only each field's id and type byte.
     */
    @Override
    public void read(Protocol proto) throws ProtocolException {
        proto.readStructBegin();
        for (;;) {
            // The returned descriptor carries the incoming field's type and id, which drive both
            // the loop exit and the switch below.
            FieldDesc _fieldDesc = proto.readFieldBegin();
            // type 0 marks the end of the struct
            if (_fieldDesc.type == 0) {
                break;
            }
            // A repeated id overwrites the earlier value, so the last occurrence in the stream
            // wins.
            switch (_fieldDesc.id) {
                case 1:
                    // When the type byte disagrees with the declared type, for example id 1
                    // arriving as int32 (type 8), skip consumes the value and name keeps its
                    // previous content.
                    if (_fieldDesc.type == 11) {
                        this.name = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 2:
                    if (_fieldDesc.type == 11) {
                        this.label = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 3:
                    if (_fieldDesc.type == 11) {
                        this.digest = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 4:
                    if (_fieldDesc.type == 10) {
                        // Primitive fields set their isSet slot on a successful read, while string
                        // fields rely on being non-null.
                        this.timestamp = proto.readI64();
                        this.setTimestampIsSet(true);
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 5:
                    if (_fieldDesc.type == 8) {
                        this.version = proto.readI32();
                        this.setVersionIsSet(true);
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 6:
                    if (_fieldDesc.type == 11) {
                        this.author = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 7:
                    if (_fieldDesc.type == 8) {
                        // Id 7 fills count, the counterpart of write emitting count under
                        // originDesc.
                        this.count = proto.readI32();
                        this.setCountIsSet(true);
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 10:
                    if (_fieldDesc.type == 11) {
                        this.source = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 11:
                    if (_fieldDesc.type == 11) {
                        this.target = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 12:
                    if (_fieldDesc.type == 11) {
                        // Id 12 fills origin, matching write's use of detailDesc for that field.
                        this.origin = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 13:
                    if (_fieldDesc.type == 11) {
                        this.mode = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 14:
                    if (_fieldDesc.type == 11) {
                        // Id 14 fills summary, and ids 15, 17, 18, 19 and 20 below fill detail,
                        // group, channel, subject and description, in the same pairing write uses.
                        this.summary = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 15:
                    if (_fieldDesc.type == 11) {
                        this.detail = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 16:
                    if (_fieldDesc.type == 8) {
                        this.level = proto.readI32();
                        this.setLevelIsSet(true);
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 17:
                    if (_fieldDesc.type == 11) {
                        this.group = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 18:
                    if (_fieldDesc.type == 11) {
                        this.channel = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 19:
                    if (_fieldDesc.type == 11) {
                        this.subject = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 20:
                    if (_fieldDesc.type == 11) {
                        this.description = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 21:
                    if (_fieldDesc.type == 8) {
                        this.width = proto.readI32();
                        this.setWidthIsSet(true);
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 22:
                    if (_fieldDesc.type == 8) {
                        this.height = proto.readI32();
                        this.setHeightIsSet(true);
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 23:
                    if (_fieldDesc.type == 8) {
                        this.depth = proto.readI32();
                        this.setDepthIsSet(true);
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 30:
                    if (_fieldDesc.type == 4) {
                        // Setting slot 7 here is what lets a later write or writeJson emit the
                        // ratio that was read.
                        this.ratio = proto.readDouble();
                        this.setRatioIsSet(true);
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 31:
                    if (_fieldDesc.type == 4) {
                        this.scale = proto.readDouble();
                        this.setScaleIsSet(true);
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 32:
                    if (_fieldDesc.type == 11) {
                        this.note = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                case 33:
                    if (_fieldDesc.type == 11) {
                        // Id 33 fills extra, matching authorExtraDesc in write.
                        this.extra = proto.readString();
                    } else {
                        ProtocolUtil.skip(proto, _fieldDesc.type);
                    }
                    break;

                default :
                    // Unknown ids, such as 8, 9 or 24, are consumed by skip so that the next
                    // readFieldBegin starts at the following field.
                    ProtocolUtil.skip(proto, _fieldDesc.type);
            }
            // Runs after every field, skipped or not, so each readFieldBegin is matched by a
            // readFieldEnd.
            proto.readFieldEnd();
        }
        proto.readStructEnd();
        // validate runs only after all fields have been merged, so it sees the final state.
        // readJson instead calls it before reading.
        this.validate();
    }

    /**
     * Return true if value of name has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasName() {
        return this.name != null;
    }

    /**
     * name travels under id 1 and nameDesc's key. A null value drops it from both outputs.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Copies only keys present in obj, so absent keys leave the current values in place. has() is
     * true for a key holding JSON null, and optString then returns an empty string, so the field
     * becomes present with "" rather than staying null. Non-string values are stored as their text
     * form.
     */
    @Override
    public void readJson(JSONObject obj) throws ProtocolException {
        this.validate();

        try {
            if (obj.has(nameDesc.getName())) {
                // The key comes from the same descriptor that writeJson used, so writeJson
                // followed by readJson restores name.
                this.name = obj.optString(nameDesc.getName());
            }
            if (obj.has(RecordBlob.labelDesc.getName())) {
                this.label = obj.optString(RecordBlob.labelDesc.getName());
            }
            if (obj.has(RecordBlob.digestDesc.getName())) {
                this.digest = obj.optString(RecordBlob.digestDesc.getName());
            }
            if (obj.has(RecordBlob.timestampDesc.getName())) {
                // optLong gives 0 when the value cannot be read as a number, and the flag is still
                // set.
                this.timestamp = obj.optLong(RecordBlob.timestampDesc.getName());
                this.setTimestampIsSet(true);
            }
            if (obj.has(RecordBlob.versionDesc.getName())) {
                // optInt narrows a numeric value through intValue, so 3.9 becomes 3. A non-numeric
                // value becomes 0 and is still flagged.
                this.version = obj.optInt(RecordBlob.versionDesc.getName());
                this.setVersionIsSet(true);
            }
            if (obj.has(RecordBlob.authorDesc.getName())) {
                this.author = obj.optString(RecordBlob.authorDesc.getName());
            }
            if (obj.has(RecordBlob.originDesc.getName())) {
                // originDesc's key feeds count, mirroring writeJson.
                this.count = obj.optInt(RecordBlob.originDesc.getName());
                this.setCountIsSet(true);
            }
            if (obj.has(RecordBlob.sourceDesc.getName())) {
                this.source = obj.optString(RecordBlob.sourceDesc.getName());
            }
            if (obj.has(RecordBlob.targetDesc.getName())) {
                this.target = obj.optString(RecordBlob.targetDesc.getName());
            }
            if (obj.has(RecordBlob.detailDesc.getName())) {
                // detailDesc's key feeds origin, and the keys below restore summary, detail,
                // group, channel, subject and description in the crossed pairing writeJson uses.
                this.origin = obj.optString(RecordBlob.detailDesc.getName());
            }
            if (obj.has(RecordBlob.modeDesc.getName())) {
                this.mode = obj.optString(RecordBlob.modeDesc.getName());
            }
            if (obj.has(RecordBlob.channelDesc.getName())) {
                this.summary = obj.optString(RecordBlob.channelDesc.getName());
            }
            if (obj.has(RecordBlob.groupDesc.getName())) {
                this.detail = obj.optString(RecordBlob.groupDesc.getName());
            }
            if (obj.has(RecordBlob.levelDesc.getName())) {
                this.level = obj.optInt(RecordBlob.levelDesc.getName());
                this.setLevelIsSet(true);
            }
            if (obj.has(RecordBlob.summaryDesc.getName())) {
                this.group = obj.optString(RecordBlob.summaryDesc.getName());
            }
            if (obj.has(RecordBlob.subjectDesc.getName())) {
                this.channel = obj.optString(RecordBlob.subjectDesc.getName());
            }
            if (obj.has(RecordBlob.descriptionDesc.getName())) {
                this.subject = obj.optString(RecordBlob.descriptionDesc.getName());
            }
            if (obj.has(RecordBlob.extraDesc.getName())) {
                this.description = obj.optString(RecordBlob.extraDesc.getName());
            }
            if (obj.has(RecordBlob.widthDesc.getName())) {
                // width, height and depth use optInt, so they follow the same narrowing and
                // default-0 rules as version.
                this.width = obj.optInt(RecordBlob.widthDesc.getName());
                this.setWidthIsSet(true);
            }
            if (obj.has(RecordBlob.heightDesc.getName())) {
                this.height = obj.optInt(RecordBlob.heightDesc.getName());
                this.setHeightIsSet(true);
            }
            if (obj.has(RecordBlob.depthDesc.getName())) {
                this.depth = obj.optInt(RecordBlob.depthDesc.getName());
                this.setDepthIsSet(true);
            }
            if (obj.has(RecordBlob.ratioDesc.getName())) {
                // optDouble returns NaN for a value that cannot be read as a number. That NaN is
                // stored and flagged, and a later writeJson() then fails on it.
                this.ratio = obj.optDouble(RecordBlob.ratioDesc.getName());
                this.setRatioIsSet(true);
            }
            if (obj.has(RecordBlob.scaleDesc.getName())) {
                // scale uses optDouble in the same way as ratio above, including a stored and
                // flagged NaN for unreadable values.
                this.scale = obj.optDouble(RecordBlob.scaleDesc.getName());
                this.setScaleIsSet(true);
            }
            if (obj.has(RecordBlob.noteDesc.getName())) {
                this.note = obj.optString(RecordBlob.noteDesc.getName());
            }
            if (obj.has(RecordBlob.authorExtraDesc.getName())) {
                // authorExtraDesc's key feeds extra, matching id 33.
                this.extra = obj.optString(RecordBlob.authorExtraDesc.getName());
            }
        } catch (Exception e) {
            // Fields assigned before the failing key keep their new values. The object is not
            // rolled back.
            throw new ProtocolException(e);
        }
    }

    /**
     * Slot 0 of isSet. write and writeJson consult only slots 7 and 8, so this flag does not
     * change their output.
     */
    public void setTimestampIsSet(boolean value) {
        this.isSet[0] = value;
    }

    /**
     * Returns false for null, and otherwise sets _result only when every nested test passes.
     * Strings match when both are absent or both are present and equal. int and long fields
     * compare by value whatever their isSet flags. The doubles compare only when both are flagged:
     * two unflagged ratios of 2.0 and 5.0 match, while a flagged 0.0 against an unflagged one does
     * not.
     */
    public boolean isEqualTo(RecordBlob other) {
        boolean _result = false;
        if (other != null) {
            // The has methods reduce to null checks, so this branch is the null-safe form of
            // string equality.
            boolean name_ = this.hasName();
            boolean name_2 = other.hasName();
            if (
                (!name_ && !name_2) ||
                (name_ && name_2 && this.name.equals(other.name))
                ) {
                boolean label_ = this.hasLabel();
                boolean label_2 = other.hasLabel();
                if (
                    (!label_ && !label_2) ||
                    (label_ && label_2 && this.label.equals(other.label))
                    ) {
                    boolean digest_ = this.hasDigest();
                    boolean digest_2 = other.hasDigest();
                    if (
                        (!digest_ && !digest_2) ||
                        (digest_ && digest_2 && this.digest.equals(other.digest))
                        ) {
                        // timestamp and version compare raw values, so an explicitly set 0
                        // timestamp equals a never-set one.
                        if ((this.timestamp == other.timestamp) && (this.version == other.version)) {
                            boolean author_ = this.hasAuthor();
                            boolean author_2 = other.hasAuthor();
                            if (
                                (!author_ && !author_2) ||
                                (author_ && author_2 && this.author.equals(other.author))
                                ) {
                                // count compares directly, with no look at slot 2.
                                if (this.count == other.count) {
                                    boolean source_ = this.hasSource();
                                    boolean source_2 = other.hasSource();
                                    if (
                                        (!source_ && !source_2) ||
                                        (source_ && source_2 && this.source.equals(other.source))
                                        ) {
                                        boolean target_ = this.hasTarget();
                                        boolean target_2 = other.hasTarget();
                                        if (
                                            (!target_ && !target_2) ||
                                            (target_ && target_2 && this.target.equals(other.target))
                                            ) {
                                            boolean origin_ = this.hasOrigin();
                                            boolean origin_2 = other.hasOrigin();
                                            if (
                                                (!origin_ && !origin_2) ||
                                                (origin_ && origin_2 && this.origin.equals(other.origin))
                                                ) {
                                                boolean mode_ = this.hasMode();
                                                boolean mode_2 = other.hasMode();
                                                if (
                                                    (!mode_ && !mode_2) ||
                                                    (mode_ && mode_2 && this.mode.equals(other.mode))
                                                    ) {
                                                    boolean summary_ = this.hasSummary();
                                                    boolean summary_2 = other.hasSummary();
                                                    if (
                                                        (!summary_ && !summary_2) ||
                                                        (summary_ && summary_2 && this.summary.equals(other.summary))
                                                        ) {
                                                        boolean detail_ = this.hasDetail();
                                                        boolean detail_2 = other.hasDetail();
                                                        if (
                                                            (!detail_ && !detail_2) ||
                                                            (detail_ && detail_2 && this.detail.equals(other.detail))
                                                            ) {
                                                            // level compares by value, independent of slot 3.
                                                            if (this.level == other.level) {
                                                                boolean group_ = this.hasGroup();
                                                                boolean group_2 = other.hasGroup();
                                                                if (
                                                                    (!group_ && !group_2) ||
                                                                    (group_ && group_2 && this.group.equals(other.group))
                                                                    ) {
                                                                    boolean channel_ = this.hasChannel();
                                                                    boolean channel_2 = other.hasChannel();
                                                                    if (
                                                                        (!channel_ && !channel_2) ||
                                                                        (channel_ && channel_2 && this.channel.equals(other.channel))
                                                                        ) {
                                                                        boolean subject_ = this.hasSubject();
                                                                        boolean subject_2 = other.hasSubject();
                                                                        if (
                                                                            (!subject_ && !subject_2) ||
                                                                            (subject_ && subject_2 && this.subject.equals(other.subject))
                                                                            ) {
                                                                            boolean description_ = this.hasDescription();
                                                                            boolean description_2 = other.hasDescription();
                                                                            if (
                                                                                (!description_ && !description_2) ||
                                                                                (description_ && description_2 && this.description.equals(other.description))
                                                                                ) {
                                                                                // The dimensions compare by value, so a default 0
                                                                                // equals an explicit setWidth(0).
                                                                                if ((this.width == other.width) && (this.height == other.height) && (this.depth == other.depth)) {
                                                                                    boolean ratio_ = this.isRatioSet();
                                                                                    boolean ratio_2 = other.isRatioSet();
                                                                                    // The comparison uses ==, so two flagged NaN ratios
                                                                                    // do not match and 0.0 matches -0.0.
                                                                                    if (
                                                                                        (!ratio_ && !ratio_2) ||
                                                                                        (ratio_ && ratio_2 && (this.ratio == other.ratio))
                                                                                        ) {
                                                                                        boolean scale_ = this.isScaleSet();
                                                                                        boolean scale_2 = other.isScaleSet();
                                                                                        if (
                                                                                            (!scale_ && !scale_2) ||
                                                                                            (scale_ && scale_2 && (this.scale == other.scale))
                                                                                            ) {
                                                                                            boolean note_ = this.hasNote();
                                                                                            boolean note_2 = other.hasNote();
                                                                                            if (
                                                                                                (!note_ && !note_2) ||
                                                                                                (note_ && note_2 && this.note.equals(other.note))
                                                                                                ) {
                                                                                                boolean extra_ = this.hasExtra();
                                                                                                boolean extra_2 = other.hasExtra();
                                                                                                if (
                                                                                                    (!extra_ && !extra_2) ||
                                                                                                    (extra_ && extra_2 && this.extra.equals(other.extra))
                                                                                                    ) {
                                                                                                    // Reached only when all twenty-six fields matched.
                                                                                                    _result = true;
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
        }
        return _result;
    }

    /**
     * Return true if value of note has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasNote() {
        return this.note != null;
    }

    /**
     * detail travels under id 15 (groupDesc) and that descriptor's JSON key.
     */
    public void setDetail(String value) {
        this.detail = value;
    }

    /**
     * Slot 8. Clearing it drops scale from both outputs and from equality while keeping the stored
     * value.
     */
    public void setScaleIsSet(boolean value) {
        this.isSet[8] = value;
    }

    /**
     * Return true if value of summary has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasSummary() {
        // summary travels under id 14 (channelDesc), so this is the presence test for that id.
        return this.summary != null;
    }

    /**
     * Read by write, writeJson and isEqualTo to decide whether ratio takes part.
     */
    public boolean isRatioSet() {
        return this.isSet[7];
    }

    /**
     * channel travels under id 18 (subjectDesc).
     */
    public void setChannel(String value) {
        this.channel = value;
    }

    /**
     * Return true if value of group has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasGroup() {
        // group travels under id 17 (summaryDesc).
        return this.group != null;
    }

    /**
     * Return true if value of description has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasDescription() {
        // description travels under id 20 (extraDesc).
        return this.description != null;
    }

    /**
     * Sets slot 3 of isSet. level is emitted by write and writeJson whether or not this flag is
     * set.
     */
    public void setLevel(int value) {
        this.level = value;
        this.setLevelIsSet(true);
    }

    public void setDigest(String value) {
        this.digest = value;
    }

    /**
     * Slot 2. Set by setCount, by read case 7 and by readJson's originDesc key.
     */
    public void setCountIsSet(boolean value) {
        this.isSet[2] = value;
    }

    /**
     * Return true if value of digest has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasDigest() {
        return this.digest != null;
    }

    /**
     * Sets slot 6. depth is written and compared by value regardless.
     */
    public void setDepth(int value) {
        this.depth = value;
        this.setDepthIsSet(true);
    }

    public void setTarget(String value) {
        this.target = value;
    }

    /**
     * Slot 5, set by setHeight, read case 22 and readJson.
     */
    public void setHeightIsSet(boolean value) {
        this.isSet[5] = value;
    }

    /**
     * Return true if value of target has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasTarget() {
        return this.target != null;
    }

    /**
     * Sets slot 5 of isSet. height is emitted by write and writeJson whether or not this flag is
     * set.
     */
    public void setHeight(int value) {
        this.height = value;
        this.setHeightIsSet(true);
    }

    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Slot 4, set by setWidth, read case 21 and readJson.
     */
    public void setWidthIsSet(boolean value) {
        this.isSet[4] = value;
    }

    /**
     * Return true if value of source has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasSource() {
        return this.source != null;
    }

    /**
     * Called at the start of write, writeJson and readJson and at the end of read. Its body is empty,
     * so it accepts any state.
     */
    public void validate() {
    }

    /**
     * instanceof also accepts subclasses, and isEqualTo then compares only the fields declared
     * here.
     */
    @Override
    public boolean equals(Object that) {
        return (that != null) && (that instanceof RecordBlob) ? this.isEqualTo((RecordBlob)that) : false;
    }

    /**
     * Every instance returns 0, so any two objects equal under equals share a hash code.
     * Hash-based collections place all instances under that one hash.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * subject travels under id 19 (descriptionDesc).
     */
    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * Return true if value of channel has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasChannel() {
        return this.channel != null;
    }

    /**
     * summary travels under id 14 (channelDesc).
     */
    public void setSummary(String value) {
        this.summary = value;
    }

    /**
     * Slot 7. Setting it true without setRatio makes write and writeJson emit 0.0.
     */
    public void setRatioIsSet(boolean value) {
        this.isSet[7] = value;
    }

    /**
     * Return true if value of mode has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasMode() {
        return this.mode != null;
    }

    /**
     * group travels under id 17 (summaryDesc).
     */
    public void setGroup(String value) {
        this.group = value;
    }

    /**
     * Return true if value of detail has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasDetail() {
        return this.detail != null;
    }

    /**
     * origin travels under id 12 (detailDesc), while id 7 (originDesc) carries count.
     */
    public void setOrigin(String value) {
        this.origin = value;
    }

    /**
     * Slot 6, set by setDepth, read case 23 and readJson.
     */
    public void setDepthIsSet(boolean value) {
        this.isSet[6] = value;
    }

    /**
     * Return true if value of origin has been set
     *
     * @return {@code true} or {@code false}
     */
    public boolean hasOrigin() {
        return this.origin != null;
    }

    /**
     * Sets slot 4 of isSet. width is emitted by write and writeJson whether or not this flag is
     * set.
     */
    public void setWidth(int value) {
        this.width = value;
        this.setWidthIsSet(true);
    }

    public void setAuthor(String value) {
        this.author = value;
    }

    private String source;

    private String target;

    /**
     * Carried under id 12 and detailDesc's JSON key.
     */
    private String origin;

    private String mode;

    /**
     * Carried under id 14 and channelDesc's key.
     */
    private String summary;

    /**
     * Carried under id 15 and groupDesc's key.
     */
    private String detail;

    /**
     * Carried under id 17 and summaryDesc's key.
     */
    private String group;

    private String author;

    private String digest;

    private String name;

    private String label;

    /**
     * Defaults to 0 and is emitted even when never set. Slot 0 of isSet does not gate it.
     */
    private long timestamp;

    /**
     * Slot 3, set by setLevel, read case 16 and readJson.
     */
    public void setLevelIsSet(boolean value) {
        this.isSet[3] = value;
    }

    public boolean hasAuthor() {
        return this.author != null;
    }

    /**
     * Slot 8, read by write, writeJson and isEqualTo to include scale.
     */
    public boolean isScaleSet() {
        return this.isSet[8];
    }

    /**
     * Starts at 1, so a fresh record emits 1 under id 5, and read or readJson leave it at 1 when
     * the input lacks that field.
     */
    private int version = 1;

    /**
     * Carried under id 7 (originDesc) and defaults to 0 when the input lacks it.
     */
    private int count = 0;

    /**
     * width, height and depth default to 0 and are always emitted.
     */
    private int width;

    private int height;

    private int depth;

    /**
     * Meaningful only while slot 7 of isSet is true; otherwise write and writeJson omit it.
     */
    private double ratio;

    /**
     * Meaningful only while slot 8 of isSet is true; otherwise write and writeJson omit it.
     */
    private double scale;

    private String note;

    /**
     * Carried under id 18 and subjectDesc's key.
     */
    private String channel;

    /**
     * Carried under id 19 and descriptionDesc's key.
     */
    private String subject;

    /**
     * Carried under id 20 and extraDesc's key.
     */
    private String description;

    /**
     * Carried under id 16. Defaults to 0 and is always emitted.
     */
    private int level;

    /**
     * Carried under id 33 and authorExtraDesc's key.
     */
    private String extra;

    /** Set flags for the primitive fields */
    private boolean[] isSet = new boolean[9];

}

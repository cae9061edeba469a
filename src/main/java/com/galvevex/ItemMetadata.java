/*
 * Holds fourteen optional strings plus a list of tag strings, and converts them to and from a
 * field-tagged Protocol stream and a JSONObject. write and writeJson emit each non-null field in
 * field-id order, with tags written as a list. read and readJson assign only the fields present in
 * their input and leave every other field as it was, so both merge into the current state. The
 * setters and has methods give callers access to the fields, and equals delegates to isSameAs for
 * a field-by-field comparison.
 */
package com.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Record of optional text metadata plus a list of tags. Any field may be null, and null means
 * absent: write and writeJson skip it, the has methods return false, and isSameAs treats two nulls as
 * a match.
 */
public class ItemMetadata implements Codable {
    private static final StructDesc EMPTY_STRUCT_NAME = new StructDesc("");
    
    /**
     * Ids run 1 to 3, 11 to 20 and 41 to 42. read matches on literal ids and type codes rather
     * than on these descriptors, so a change to an id or type here must be mirrored in read's
     * switch. The getName() of each descriptor is the JSON key.
     */
    public static final FieldDesc NAME_TAG = new FieldDesc("654FBF9D111E51F5297DE1F3767FBF9C", (byte) 11, (short) 1, Defaults.instance());
    public static final FieldDesc TITLE_TAG = new FieldDesc("4F1B1D7346E43CEE627BE7981C061C7F", (byte) 11, (short) 2, Defaults.instance());
    public static final FieldDesc AUTHOR_TAG = new FieldDesc("85D0F854AE8CA661159B00F99996C172", (byte) 11, (short) 3, Defaults.instance());
    public static final FieldDesc URL_TAG = new FieldDesc("C968B8B444AA375D17FD472AA040F5BF", (byte) 11, (short) 11, Defaults.instance());
    public static final FieldDesc SUMMARY_TAG = new FieldDesc("AFDBF5DE2754D5815816CF6D3369C30F", (byte) 11, (short) 12, Defaults.instance());
    /**
     * Type 15 is the code read requires before calling readListBegin for this field; all other
     * fields use 11, the code paired with readString.
     */
    public static final FieldDesc TAGS_TAG = new FieldDesc("4B8583F09D46932989E7E6245B072ED1", (byte) 15, (short) 13, Defaults.instance());
    public static final FieldDesc CATEGORY_TAG = new FieldDesc("A0C1ABBCCAEAEE2C9FD6C77291D069D5", (byte) 11, (short) 14, Defaults.instance());
    public static final FieldDesc SOURCE_TAG = new FieldDesc("F329C0A2BE43A2E6638ED63CD886B22D", (byte) 11, (short) 15, Defaults.instance());
    public static final FieldDesc LANGUAGE_TAG = new FieldDesc("A3C13A9E0861F68E881420E681E00EC5", (byte) 11, (short) 16, Defaults.instance());
    public static final FieldDesc PUBLISHER_TAG = new FieldDesc("05EA28E7FBB240D56F2ECB225B94D80F", (byte) 11, (short) 17, Defaults.instance());
    public static final FieldDesc REGION_TAG = new FieldDesc("E76F8ACC700AFF08A25AEC27FB088F39", (byte) 11, (short) 18, Defaults.instance());
    public static final FieldDesc LOCATION_TAG = new FieldDesc("A039ACFF8DFEEC5AD88BD8CA98F3EB03", (byte) 11, (short) 19, Defaults.instance());
    public static final FieldDesc VERSION_TAG = new FieldDesc("0AE02541FC0FD5767085F47D1B7E2660", (byte) 11, (short) 20, Defaults.instance());
    public static final FieldDesc NOTE_TAG = new FieldDesc("03D77545D3FD2DF6F60AA1D2A483B768", (byte) 11, (short) 41, Defaults.instance());
    public static final FieldDesc COMMENT_TAG = new FieldDesc("FD5745E7F29286AB1250FEF616E64B38", (byte) 11, (short) 42, Defaults.instance());

    private String name;
    private String title;
    private String author;
    private String url;
    private String summary;
    /**
     * Raw Vector; write and writeJson cast every element to String, so it must hold only Strings.
     */
    private Vector tags;
    private String category;
    private String source;
    private String language;
    private String publisher;
    private String region;
    private String location;
    private String version;
    private String note;
    private String comment;

    /**
     * Each non-null field is framed by writeFieldBegin and writeFieldEnd. An instance with every
     * field null writes only the struct begin, the stop and the struct end.
     */
    @Override
    public void write(Protocol oprot) throws ProtocolException {
        this.validate();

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

        if (this.author != null) {
            oprot.writeFieldBegin(AUTHOR_TAG);
            oprot.writeString(this.author);
            oprot.writeFieldEnd();
        }

        if (this.url != null) {
            oprot.writeFieldBegin(URL_TAG);
            oprot.writeString(this.url);
            oprot.writeFieldEnd();
        }

        if (this.summary != null) {
            oprot.writeFieldBegin(SUMMARY_TAG);
            oprot.writeString(this.summary);
            oprot.writeFieldEnd();
        }

        // An empty Vector is still written, as a list header with size 0 and no elements, which
        // read turns back into an empty Vector rather than null.
        if (this.tags != null) {
            oprot.writeFieldBegin(TAGS_TAG);
            {
                // The header declares element type 11 and tags.size(), and the loop then writes
                // exactly that many strings, so the Vector must not change size while this runs.
                oprot.writeListBegin(new ListHeader((byte) 11, this.tags.size()));
                for (Enumeration moe = this.tags.elements(); moe.hasMoreElements();) {
                    // A non-String element throws ClassCastException here, after the field header
                    // and list header have already gone to oprot.
                    String _iter0 = (String) moe.nextElement();
                    oprot.writeString(_iter0);
                }
                oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
        }

        if (this.category != null) {
            oprot.writeFieldBegin(CATEGORY_TAG);
            oprot.writeString(this.category);
            oprot.writeFieldEnd();
        }

        if (this.source != null) {
            oprot.writeFieldBegin(SOURCE_TAG);
            oprot.writeString(this.source);
            oprot.writeFieldEnd();
        }

        if (this.language != null) {
            oprot.writeFieldBegin(LANGUAGE_TAG);
            oprot.writeString(this.language);
            oprot.writeFieldEnd();
        }

        if (this.publisher != null) {
            oprot.writeFieldBegin(PUBLISHER_TAG);
            oprot.writeString(this.publisher);
            oprot.writeFieldEnd();
        }

        if (this.region != null) {
            oprot.writeFieldBegin(REGION_TAG);
            oprot.writeString(this.region);
            oprot.writeFieldEnd();
        }

        if (this.location != null) {
            oprot.writeFieldBegin(LOCATION_TAG);
            oprot.writeString(this.location);
            oprot.writeFieldEnd();
        }

        if (this.version != null) {
            oprot.writeFieldBegin(VERSION_TAG);
            oprot.writeString(this.version);
            oprot.writeFieldEnd();
        }

        if (this.note != null) {
            oprot.writeFieldBegin(NOTE_TAG);
            oprot.writeString(this.note);
            oprot.writeFieldEnd();
        }

        if (this.comment != null) {
            oprot.writeFieldBegin(COMMENT_TAG);
            oprot.writeString(this.comment);
            oprot.writeFieldEnd();
        }

        // writeFieldStop follows the last optional field and ends the sequence that read loops
        // over.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject jsonContainer) throws ProtocolException {
        // validate runs before anything is put into jsonContainer.
        this.validate();

        // put replaces any key already in jsonContainer, and any exception, including a
        // ClassCastException from a tag, is rethrown wrapped in ProtocolException.
        try {

            if (this.name != null) {
                jsonContainer.put(NAME_TAG.getName(), this.name);
            }

            if (this.title != null) {
                jsonContainer.put(TITLE_TAG.getName(), this.title);
            }

            if (this.author != null) {
                jsonContainer.put(AUTHOR_TAG.getName(), this.author);
            }

            if (this.url != null) {
                jsonContainer.put(URL_TAG.getName(), this.url);
            }

            if (this.summary != null) {
                jsonContainer.put(SUMMARY_TAG.getName(), this.summary);
            }

            if (this.tags != null) {
                // Elements keep the Vector's order in the JSON array; each one is cast to String
                // as in write.
                JSONArray _jsonTagsElement = new JSONArray();
                for (Enumeration moe = this.tags.elements(); moe.hasMoreElements();) {
                    String _iter0 = (String) moe.nextElement();
                    _jsonTagsElement.put(_iter0);
                }
                // Tags are stored as a JSON array, which readJson reads back with optJSONArray.
                jsonContainer.put(TAGS_TAG.getName(), _jsonTagsElement);
            }

            if (this.category != null) {
                jsonContainer.put(CATEGORY_TAG.getName(), this.category);
            }

            if (this.source != null) {
                jsonContainer.put(SOURCE_TAG.getName(), this.source);
            }

            if (this.language != null) {
                jsonContainer.put(LANGUAGE_TAG.getName(), this.language);
            }

            if (this.publisher != null) {
                jsonContainer.put(PUBLISHER_TAG.getName(), this.publisher);
            }

            if (this.region != null) {
                jsonContainer.put(REGION_TAG.getName(), this.region);
            }

            if (this.location != null) {
                jsonContainer.put(LOCATION_TAG.getName(), this.location);
            }

            if (this.version != null) {
                jsonContainer.put(VERSION_TAG.getName(), this.version);
            }

            if (this.note != null) {
                jsonContainer.put(NOTE_TAG.getName(), this.note);
            }

            if (this.comment != null) {
                jsonContainer.put(COMMENT_TAG.getName(), this.comment);
            }

        } catch (Exception ex) {
            throw new ProtocolException(ex);
        }
    }

    @Override
    public void read(Protocol iprot) throws ProtocolException {
        // Fields are not reset before reading, so any field missing from the stream keeps its
        // current value.
        iprot.readStructBegin();
        while (true) {
            FieldDesc field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            // Every known id checks the type first: a mismatch is skipped rather than decoded,
            // which keeps the stream aligned and leaves the field at its prior value.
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
                    if (field.type == 11) {
                        this.author = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 11: 
                    if (field.type == 11) {
                        this.url = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 12: 
                    if (field.type == 11) {
                        this.summary = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 13: 
                    if (field.type == 15) {
                        {
                            // The size from the header both sizes the Vector and bounds the loop,
                            // and every element is read with readString. A size of 0 gives an
                            // empty but non-null Vector; a negative size makes the Vector
                            // constructor throw IllegalArgumentException.
                            ListHeader _list0 = iprot.readListBegin();
                            // A new Vector replaces any previous tags instead of appending to
                            // them.
                            this.tags = new Vector(_list0.size);

                            for (int _i2 = 0; _i2 < _list0.size; ++_i2) {
                                String _iter1 = iprot.readString();
                                this.tags.addElement(_iter1);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 14: 
                    if (field.type == 11) {
                        this.category = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 15: 
                    if (field.type == 11) {
                        this.source = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 16: 
                    if (field.type == 11) {
                        this.language = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 17: 
                    if (field.type == 11) {
                        this.publisher = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 18: 
                    if (field.type == 11) {
                        this.region = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 19: 
                    if (field.type == 11) {
                        this.location = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 20: 
                    if (field.type == 11) {
                        this.version = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 41: 
                    if (field.type == 11) {
                        this.note = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 42: 
                    if (field.type == 11) {
                        this.comment = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped, so streams carrying extra fields still read.
                default: 
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // Here validate runs after decoding, while readJson calls it before.
        this.validate();
    }

    @Override
    public void readJson(JSONObject jsonContainer) throws ProtocolException {
        // validate runs before the JSON is applied.
        this.validate();

        try {

            // Only keys that has reports are assigned, and the rest keep their values. optString
            // always returns a String, so a present key always makes the matching has method
            // return true.
            if (jsonContainer.has(NAME_TAG.getName())) {
                this.name = jsonContainer.optString(NAME_TAG.getName());
            }

            if (jsonContainer.has(TITLE_TAG.getName())) {
                this.title = jsonContainer.optString(TITLE_TAG.getName());
            }

            if (jsonContainer.has(AUTHOR_TAG.getName())) {
                this.author = jsonContainer.optString(AUTHOR_TAG.getName());
            }

            if (jsonContainer.has(URL_TAG.getName())) {
                this.url = jsonContainer.optString(URL_TAG.getName());
            }

            if (jsonContainer.has(SUMMARY_TAG.getName())) {
                this.summary = jsonContainer.optString(SUMMARY_TAG.getName());
            }

            if (jsonContainer.has(TAGS_TAG.getName())) {
                // optJSONArray returns null when the value is not an array. The length call then
                // throws NullPointerException, which the catch turns into ProtocolException, with
                // the fields before tags already updated.
                JSONArray _jsonTagsArray = jsonContainer.optJSONArray(TAGS_TAG.getName());
                // A new Vector replaces any previous tags instead of merging with them.
                this.tags = new Vector(_jsonTagsArray.length());
                // Each element goes through optString, so non-string entries are stored as their
                // text. The Vector then holds only Strings, which write and writeJson require.
                for (int _i = 0; _i < _jsonTagsArray.length(); ++_i) {
                    // Example: the array [1, "x"] becomes the Vector ["1", "x"].
                    String _elem1 = _jsonTagsArray.optString(_i);
                    this.tags.addElement(_elem1);
                }
            }

            if (jsonContainer.has(CATEGORY_TAG.getName())) {
                this.category = jsonContainer.optString(CATEGORY_TAG.getName());
            }

            if (jsonContainer.has(SOURCE_TAG.getName())) {
                this.source = jsonContainer.optString(SOURCE_TAG.getName());
            }

            if (jsonContainer.has(LANGUAGE_TAG.getName())) {
                this.language = jsonContainer.optString(LANGUAGE_TAG.getName());
            }

            if (jsonContainer.has(PUBLISHER_TAG.getName())) {
                this.publisher = jsonContainer.optString(PUBLISHER_TAG.getName());
            }

            if (jsonContainer.has(REGION_TAG.getName())) {
                this.region = jsonContainer.optString(REGION_TAG.getName());
            }

            if (jsonContainer.has(LOCATION_TAG.getName())) {
                this.location = jsonContainer.optString(LOCATION_TAG.getName());
            }

            if (jsonContainer.has(VERSION_TAG.getName())) {
                this.version = jsonContainer.optString(VERSION_TAG.getName());
            }

            if (jsonContainer.has(NOTE_TAG.getName())) {
                this.note = jsonContainer.optString(NOTE_TAG.getName());
            }

            if (jsonContainer.has(COMMENT_TAG.getName())) {
                this.comment = jsonContainer.optString(COMMENT_TAG.getName());
            }

        } catch (Exception ex) {
            // Fields assigned before the failure stay changed.
            throw new ProtocolException(ex);
        }
    }

    /**
     * Fields are compared in id order, and the first mismatch returns false; a null other also
     * gives false.
     */
    public boolean isSameAs(ItemMetadata other) {
        // A field matches when it is absent on both sides or present and equal on both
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

            boolean lhsAuthorSpecified = this.hasAuthor();
            boolean rhsAuthorSpecified = other.hasAuthor();

            if ((lhsAuthorSpecified || rhsAuthorSpecified)
                && !(lhsAuthorSpecified && rhsAuthorSpecified && this.author.equals(other.author))) {
                return rhs;
            }

            boolean lhsUrlSpecified = this.hasUrl();
            boolean rhsUrlSpecified = other.hasUrl();

            if ((lhsUrlSpecified || rhsUrlSpecified)
                && !(lhsUrlSpecified && rhsUrlSpecified && this.url.equals(other.url))) {
                return rhs;
            }

            boolean lhsSummarySpecified = this.hasSummary();
            boolean rhsSummarySpecified = other.hasSummary();

            if ((lhsSummarySpecified || rhsSummarySpecified)
                && !(lhsSummarySpecified && rhsSummarySpecified && this.summary.equals(other.summary))) {
                return rhs;
            }

            boolean lhsTagsSpecified = this.hasTags();
            boolean rhsTagsSpecified = other.hasTags();

            // Vector.equals compares elements in order, so ["a","b"] and ["b","a"] differ. An
            // empty Vector and null also differ, since only one side counts as present.
            if ((lhsTagsSpecified || rhsTagsSpecified)
                && !(lhsTagsSpecified && rhsTagsSpecified && this.tags.equals(other.tags))) {
                return rhs;
            }

            boolean lhsCategorySpecified = this.hasCategory();
            boolean rhsCategorySpecified = other.hasCategory();

            if ((lhsCategorySpecified || rhsCategorySpecified)
                && !(lhsCategorySpecified && rhsCategorySpecified && this.category.equals(other.category))) {
                return rhs;
            }

            boolean lhsSourceSpecified = this.hasSource();
            boolean rhsSourceSpecified = other.hasSource();

            if ((lhsSourceSpecified || rhsSourceSpecified)
                && !(lhsSourceSpecified && rhsSourceSpecified && this.source.equals(other.source))) {
                return rhs;
            }

            boolean lhsLanguageSpecified = this.hasLanguage();
            boolean rhsLanguageSpecified = other.hasLanguage();

            if ((lhsLanguageSpecified || rhsLanguageSpecified)
                && !(lhsLanguageSpecified && rhsLanguageSpecified && this.language.equals(other.language))) {
                return rhs;
            }

            boolean lhsPublisherSpecified = this.hasPublisher();
            boolean rhsPublisherSpecified = other.hasPublisher();

            if ((lhsPublisherSpecified || rhsPublisherSpecified)
                && !(lhsPublisherSpecified && rhsPublisherSpecified && this.publisher.equals(other.publisher))) {
                return rhs;
            }

            boolean lhsRegionSpecified = this.hasRegion();
            boolean rhsRegionSpecified = other.hasRegion();

            if ((lhsRegionSpecified || rhsRegionSpecified)
                && !(lhsRegionSpecified && rhsRegionSpecified && this.region.equals(other.region))) {
                return rhs;
            }

            boolean lhsLocationSpecified = this.hasLocation();
            boolean rhsLocationSpecified = other.hasLocation();

            if ((lhsLocationSpecified || rhsLocationSpecified)
                && !(lhsLocationSpecified && rhsLocationSpecified && this.location.equals(other.location))) {
                return rhs;
            }

            boolean lhsVersionSpecified = this.hasVersion();
            boolean rhsVersionSpecified = other.hasVersion();

            if ((lhsVersionSpecified || rhsVersionSpecified)
                && !(lhsVersionSpecified && rhsVersionSpecified && this.version.equals(other.version))) {
                return rhs;
            }

            boolean lhsNoteSpecified = this.hasNote();
            boolean rhsNoteSpecified = other.hasNote();

            if ((lhsNoteSpecified || rhsNoteSpecified)
                && !(lhsNoteSpecified && rhsNoteSpecified && this.note.equals(other.note))) {
                return rhs;
            }

            boolean lhsCommentSpecified = this.hasComment();
            boolean rhsCommentSpecified = other.hasComment();
            // For the last field the result is computed directly: true when comment is absent on
            // both sides or equal on both.
            rhs = (
                !(lhsCommentSpecified || rhsCommentSpecified)
            ||
                (lhsCommentSpecified && rhsCommentSpecified && this.comment.equals(other.comment)));
        }
        
        return rhs;
    }

    public void validate() {
    }

    public String getName() {
        return this.name;
    }

    /**
     * Passing null clears the field, and write, writeJson and isSameAs then treat it as absent;
     * every setter here behaves the same way.
     */
    public void setName(String name) {
        this.name = name;
    }

    public boolean hasName() {
        return (this.name != null);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean hasTitle() {
        return (this.title != null);
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public boolean hasAuthor() {
        return (this.author != null);
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean hasUrl() {
        return (this.url != null);
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean hasSummary() {
        return (this.summary != null);
    }

    /**
     * Stores the caller's Vector by reference, so later changes the caller makes show up in this
     * object and in its output. Its elements must be Strings for write and writeJson.
     */
    public void setTags(Vector tags) {
        this.tags = tags;
    }

    /**
     * An empty Vector counts as present; only null is absent.
     */
    public boolean hasTags() {
        return (this.tags != null);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean hasCategory() {
        return (this.category != null);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean hasSource() {
        return (this.source != null);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean hasLanguage() {
        return (this.language != null);
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public boolean hasPublisher() {
        return (this.publisher != null);
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public boolean hasRegion() {
        return (this.region != null);
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean hasLocation() {
        return (this.location != null);
    }

    public boolean hasVersion() {
        return (this.version != null);
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean hasNote() {
        return (this.note != null);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean hasComment() {
        return (this.comment != null);
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is already false for null. Subclass instances are accepted and compared
        // through isSameAs.
        return other != null && other instanceof ItemMetadata ? this.isSameAs((ItemMetadata) other) : false;
    }

    @Override
    public int hashCode() {
        // A constant value keeps hash codes equal for any two objects that equals accepts.
        return 0;
    }
}

/*
 * Holds an optional card made of text fields plus a nested image annotation and link, and converts
 * it to and from two forms: a field stream through Protocol and a JSONObject. write and writeJson
 * emit only non-null fields. read and readJson assign only the fields they find, so a field
 * missing from the input keeps whatever value the object already had. The nested Annotation and
 * Link are encoded by calling their own write, read, writeJson and readJson at their place in the
 * stream. The has methods test for null, and both the writers and equalTo use that test to decide
 * whether a field is present.
 */
package com.galvevex;

import org.json.JSONObject;

public class Card implements Codable {
 
    /**
     * Every field is null when unset, and null is the only way to mark a field absent, so an empty
     * string counts as present and is written out.
     */
    private java.lang.String __title_;
    private java.lang.String __subtitle_;
    private java.lang.String __caption_;
    private java.lang.String __description_;
    private java.lang.String __footer_;
    private java.lang.String __url_;
    private Annotation __image_;
    private Link __link_;
    /**
     * Passed to writeStructBegin so the stream gets a struct header before any field.
     */
    private static final StructDesc STRUCT_DESC = new StructDesc("");
    /**
     * Each descriptor pairs a key with a type code and a field id. write emits the descriptor,
     * read switches on the id and checks the type code, and the JSON methods use getName() as the
     * key. Ids 1 to 6 carry code 11 and are read with readString.
     */
    public static final FieldDesc TITLE_FIELD = new FieldDesc("67655BBD80B1F5A86EDCA42D17AC4B1A", (byte) 11, (short)1, Defaults.get());
    public static final FieldDesc SUBTITLE_FIELD = new FieldDesc("C4609C32DF48386B90506343E587B708", (byte) 11, (short)2, Defaults.get());
    public static final FieldDesc CAPTION_FIELD = new FieldDesc("A339105DF50F2CE113324E92A3274C70", (byte) 11, (short)3, Defaults.get());
    public static final FieldDesc DESCRIPTION_FIELD = new FieldDesc("14164D6B1F949A68E1E5A222A8A79722", (byte) 11, (short)4, Defaults.get());
    public static final FieldDesc FOOTER_FIELD = new FieldDesc("CE07F44B92162C7C36A296C07714169B", (byte) 11, (short)5, Defaults.get());
    public static final FieldDesc URL_FIELD = new FieldDesc("19D6C1FC0ACFADBE72892B0CD82EB8F3", (byte) 11, (short)6, Defaults.get());
    /**
     * Ids jump from 6 to 10. The switch in read must list these same ids, or stored values arrive
     * as unknown ids and are skipped. Both struct fields carry code 12, which read matches before
     * building the nested object.
     */
    public static final FieldDesc IMAGE_FIELD = new FieldDesc("C5C98BEBBDB0C0388A8A8C70E3A937E3", (byte) 12, (short)10, Defaults.get());
    public static final FieldDesc LINK_FIELD = new FieldDesc("C7D31E47A407C0A6543FE6216427AD75", (byte) 12, (short)11, Defaults.get());

    /**
     * Leaves every field null; values come later from the setters, read or readJson.
     */
    public Card() {
    }

    @Override
    public void write(Protocol __prot) throws ProtocolException {
        validate();

        // Fields go out in id order between the struct begin and end calls; read accepts them in
        // any order because it switches on the id.
        __prot.writeStructBegin(STRUCT_DESC);
        // A null field is left out entirely rather than written empty, so a reader never sees this
        // id and its own value stays as it was.
        if (__title_ != null) {
            __prot.writeFieldBegin(TITLE_FIELD);
            __prot.writeString(__title_);
            __prot.writeFieldEnd();
        }
        if (__subtitle_ != null) {
            __prot.writeFieldBegin(SUBTITLE_FIELD);
            __prot.writeString(__subtitle_);
            __prot.writeFieldEnd();
        }
        if (__caption_ != null) {
            __prot.writeFieldBegin(CAPTION_FIELD);
            __prot.writeString(__caption_);
            __prot.writeFieldEnd();
        }
        if (__description_ != null) {
            __prot.writeFieldBegin(DESCRIPTION_FIELD);
            __prot.writeString(__description_);
            __prot.writeFieldEnd();
        }
        if (__footer_ != null) {
            __prot.writeFieldBegin(FOOTER_FIELD);
            __prot.writeString(__footer_);
            __prot.writeFieldEnd();
        }
        if (__url_ != null) {
            __prot.writeFieldBegin(URL_FIELD);
            __prot.writeString(__url_);
            __prot.writeFieldEnd();
        }
        // The annotation writes its own struct begin, fields, stop and end, nested between this
        // field's begin and end calls.
        if (__image_ != null) {
            __prot.writeFieldBegin(IMAGE_FIELD);
            __image_.write(__prot);
            __prot.writeFieldEnd();
        }
        if (__link_ != null) {
            __prot.writeFieldBegin(LINK_FIELD);
            __link_.write(__prot);
            __prot.writeFieldEnd();
        }
        // The stop marker comes after the last field and before writeStructEnd, mirroring read,
        // which ends its loop at a type-0 field and only then calls readStructEnd.
        __prot.writeFieldStop();
        __prot.writeStructEnd();
    }

    @Override
    public void writeJson(JSONObject __json) throws ProtocolException {
        validate();
        // Any exception from the JSON calls is rethrown as ProtocolException, so callers handle
        // one checked type for both formats.
        try {
            if (__title_ != null) {
                __json.put(TITLE_FIELD.getName(), __title_);
            }
            if (__subtitle_ != null) {
                __json.put(SUBTITLE_FIELD.getName(), __subtitle_);
            }
            if (__caption_ != null) {
                __json.put(CAPTION_FIELD.getName(), __caption_);
            }
            if (__description_ != null) {
                __json.put(DESCRIPTION_FIELD.getName(), __description_);
            }
            if (__footer_ != null) {
                __json.put(FOOTER_FIELD.getName(), __footer_);
            }
            if (__url_ != null) {
                __json.put(URL_FIELD.getName(), __url_);
            }
            if (__image_ != null) {
                // Each nested value is written into a fresh JSONObject, which is then stored under
                // the field's key as a child object.
                JSONObject __image_elem = new JSONObject();
                __image_.writeJson(__image_elem);
                __json.put(IMAGE_FIELD.getName(), __image_elem);
            }
            if (__link_ != null) {
                JSONObject __link_elem = new JSONObject();
                __link_.writeJson(__link_elem);
                __json.put(LINK_FIELD.getName(), __link_elem);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void read(Protocol __prot) throws ProtocolException {
        __prot.readStructBegin();
        // Reads one field per pass until the type-0 marker. A struct with no fields ends on the
        // first pass and changes nothing.
        while (true) {
            FieldDesc __field = __prot.readFieldBegin();
            // field type 0 ends the struct
            if (__field.type == 0) {
                break;
            }
            switch (__field.id) {
            case 1:
                // A known id with an unexpected type code is skipped rather than read, so the
                // field keeps its previous value instead of failing.
                if (__field.type == 11) {
                    __title_= __prot.readString();
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            case 2:
                if (__field.type == 11) {
                    __subtitle_= __prot.readString();
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            case 3:
                if (__field.type == 11) {
                    __caption_= __prot.readString();
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            case 4:
                if (__field.type == 11) {
                    __description_= __prot.readString();
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            case 5:
                if (__field.type == 11) {
                    __footer_= __prot.readString();
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            case 6:
                if (__field.type == 11) {
                    __url_= __prot.readString();
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            case 10:
                if (__field.type == 12) {
                    // A new Annotation replaces any earlier one before reading. If id 10 appears
                    // twice, the later occurrence wins.
                    __image_= new Annotation();
                    __image_.read(__prot);
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            case 11:
                if (__field.type == 12) {
                    __link_= new Link();
                    __link_.read(__prot);
                } else {
                    ProtocolUtil.skip(__prot, __field.type);
                }
                break;
            // Unknown ids are skipped by type, so the fields this class knows still read from a
            // stream that has extra fields.
            default:
                ProtocolUtil.skip(__prot, __field.type);
                break;
            }
            // Called after every field, skipped ones included, to keep begin and end calls paired.
            __prot.readFieldEnd();
        }
        __prot.readStructEnd();
        validate();

    }

    /**
     * title
     */
    public void setTitle(String title) {
        // Passing null clears the title, so hasTitle returns false and neither writer emits it.
        this.__title_ = title;
    }

    @Override
    public void readJson(JSONObject __json) throws ProtocolException {
        validate();
        try {
            // The has() check guards each key, so a key missing from the JSON leaves the current
            // field value untouched rather than clearing it.
            if (__json.has(TITLE_FIELD.getName())) {
                __title_= __json.optString(TITLE_FIELD.getName());
            }
            if (__json.has(SUBTITLE_FIELD.getName())) {
                __subtitle_= __json.optString(SUBTITLE_FIELD.getName());
            }
            if (__json.has(CAPTION_FIELD.getName())) {
                __caption_= __json.optString(CAPTION_FIELD.getName());
            }
            if (__json.has(DESCRIPTION_FIELD.getName())) {
                __description_= __json.optString(DESCRIPTION_FIELD.getName());
            }
            if (__json.has(FOOTER_FIELD.getName())) {
                __footer_= __json.optString(FOOTER_FIELD.getName());
            }
            if (__json.has(URL_FIELD.getName())) {
                __url_= __json.optString(URL_FIELD.getName());
            }
            if (__json.has(IMAGE_FIELD.getName())) {
                // A fresh Annotation is built for the child object under the image key and then
                // fills itself from that object.
                __image_= new Annotation();
                JSONObject __image_elem = __json.optJSONObject(IMAGE_FIELD.getName());
                __image_.readJson(__image_elem);
            }
            if (__json.has(LINK_FIELD.getName())) {
                __link_= new Link();
                JSONObject __link_elem = __json.optJSONObject(LINK_FIELD.getName());
                __link_.readJson(__link_elem);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    public void validate() {
    }

    /**
     * Presence means non-null. The writers and equalTo decide presence the same way.
     */
    public boolean hasTitle() {
        return __title_ != null;
    }

    public boolean hasSubtitle() {
        return __subtitle_ != null;
    }

    public boolean hasCaption() {
        return __caption_ != null;
    }

    public boolean hasDescription() {
        return __description_ != null;
    }

    public boolean hasFooter() {
        return __footer_ != null;
    }

    public boolean hasUrl() {
        return __url_ != null;
    }

    public boolean hasImage() {
        return __image_ != null;
    }

    public boolean hasLink() {
        return __link_ != null;
    }

    /**
     * Compares field by field in id order and returns false at the first difference. Two absent
     * values count as equal, and a present value never equals an absent one.
     */
    public boolean equalTo(Card other) {
        if (other == null) {
            return false;
        }
        boolean this_title = this.hasTitle();
        boolean other_title = other.hasTitle();
        // Example: title "A" on this card and null on the other gives this_title true and
        // other_title false, so title_equal is false and the method returns false. Because &&
        // short-circuits, equals only runs once both titles are known to be non-null.
        boolean title_equal = !this_title && !other_title || 
                this_title && other_title && 
                __title_.equals(other.__title_);
        if (!title_equal) {
            return false;
        }
        boolean this_subtitle = this.hasSubtitle();
        boolean other_subtitle = other.hasSubtitle();
        boolean subtitle_equal = !this_subtitle && !other_subtitle || 
                this_subtitle && other_subtitle && 
                __subtitle_.equals(other.__subtitle_);
        if (!subtitle_equal) {
            return false;
        }
        boolean this_caption = this.hasCaption();
        boolean other_caption = other.hasCaption();
        boolean caption_equal = !this_caption && !other_caption || 
                this_caption && other_caption && 
                __caption_.equals(other.__caption_);
        if (!caption_equal) {
            return false;
        }
        boolean this_description = this.hasDescription();
        boolean other_description = other.hasDescription();
        boolean description_equal = !this_description && !other_description || 
                this_description && other_description && 
                __description_.equals(other.__description_);
        if (!description_equal) {
            return false;
        }
        boolean this_footer = this.hasFooter();
        boolean other_footer = other.hasFooter();
        boolean footer_equal = !this_footer && !other_footer || 
                this_footer && other_footer && 
                __footer_.equals(other.__footer_);
        if (!footer_equal) {
            return false;
        }
        boolean this_url = this.hasUrl();
        boolean other_url = other.hasUrl();
        boolean url_equal = !this_url && !other_url || 
                this_url && other_url && 
                __url_.equals(other.__url_);
        if (!url_equal) {
            return false;
        }
        boolean this_image = this.hasImage();
        boolean other_image = other.hasImage();
        // The image is compared through the annotation's isEqualTo and the link through
        // Link.equalTo, so nested values compare by content, not by reference.
        boolean image_equal = !this_image && !other_image || 
                this_image && other_image && 
                __image_.isEqualTo(other.__image_);
        if (!image_equal) {
            return false;
        }
        boolean this_link = this.hasLink();
        boolean other_link = other.hasLink();
        boolean link_equal = !this_link && !other_link || 
                this_link && other_link && 
                __link_.equalTo(other.__link_);
        if (!link_equal) {
            return false;
        }
        return true;
    }

    @Override
    public boolean equals(Object other) {
        // Anything that is not a Card, null included, is unequal; otherwise the result is whatever
        // equalTo gives.
        if (other != null && other instanceof Card) {
            return equalTo((Card)other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A constant hash means any two cards that equalTo counts as equal always hash alike,
        // whatever their field values.
        return 0;
    }

    public void setCaption(String caption) {
        this.__caption_ = caption;
    }

    public void setUrl(String url) {
        this.__url_ = url;
    }

    public void setFooter(String footer) {
        this.__footer_ = footer;
    }

    public void setDescription(String description) {
        this.__description_ = description;
    }

    public void setSubtitle(String subtitle) {
        this.__subtitle_ = subtitle;
    }

    /**
     * The reference is stored as given, so later changes to that Annotation object show up in this
     * card's output and comparisons.
     */
    public void setImage(Annotation image) {
        this.__image_ = image;
    }

    public void setLink(Link link) {
        this.__link_ = link;
    }
}

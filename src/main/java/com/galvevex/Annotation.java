/*
 * Holds an annotation record made of six optional strings, an optional nested Title and a boolean
 * enabled flag, using the same binary and JSON codec shape as the other Codable records. Non-null
 * strings and the non-null title are emitted, while enabled is a primitive and is always emitted,
 * last before the stop marker. Reads accept each field only with its declared type byte, hand the
 * title to Title.read or Title.readJson, and record through setEnabledPresent whether enabled
 * arrived. Setters let callers build a record before writing it, and setEnabled also marks the
 * flag as present.
 */
package com.galvevex;

import org.json.JSONObject;

public
class Annotation
implements Codable
{
  /**
   * The six strings and extra use null for absent, which both encoders and isEqualTo check.
   */
  private String key;
  private String value;
  private String note;
  private String color;
  private String size;
  private String shape;
  private Title extra;
  /**
   * Defaults to false and has no null state; the presence slot records whether a value was
   * received or set.
   */
  private boolean enabled;
  public void validate()
  {
  }
  @Override
  public void write(Protocol _prot)
    throws ProtocolException
  {
    validate();
    _prot.writeStructBegin(STRUCT_DESC);
    if (key != null) {
      _prot.writeFieldBegin(KEY_FIELD);
      _prot.writeString(key);
      _prot.writeFieldEnd();
    }
    if (value != null) {
      _prot.writeFieldBegin(VALUE_FIELD);
      _prot.writeString(value);
      _prot.writeFieldEnd();
    }
    if (note != null) {
      _prot.writeFieldBegin(NOTE_FIELD);
      _prot.writeString(note);
      _prot.writeFieldEnd();
    }
    if (color != null) {
      _prot.writeFieldBegin(COLOR_FIELD);
      _prot.writeString(color);
      _prot.writeFieldEnd();
    }
    if (size != null) {
      _prot.writeFieldBegin(SIZE_FIELD);
      _prot.writeString(size);
      _prot.writeFieldEnd();
    }
    if (shape != null) {
      _prot.writeFieldBegin(SHAPE_FIELD);
      _prot.writeString(shape);
      _prot.writeFieldEnd();
    }
    if (extra != null) {
      _prot.writeFieldBegin(EXTRA_FIELD);
      // Title.write emits its own struct framing inside this field.
      extra.write(_prot);
      _prot.writeFieldEnd();
    }
    // Always written, so an untouched annotation still sends enabled as false under id 8.
    _prot.writeFieldBegin(ENABLED_FIELD);
    _prot.writeBool(enabled);
    _prot.writeFieldEnd();
    _prot.writeFieldStop();
    _prot.writeStructEnd();
  }
  @Override
  public void writeJson(JSONObject obj)
    throws ProtocolException
  {
    validate();
    try {
      if (key != null) {
        obj.put(KEY_FIELD.getName(), key);
      }
      if (value != null) {
        obj.put(VALUE_FIELD.getName(), value);
      }
      if (note != null) {
        obj.put(NOTE_FIELD.getName(), note);
      }
      if (color != null) {
        obj.put(COLOR_FIELD.getName(), color);
      }
      if (size != null) {
        obj.put(SIZE_FIELD.getName(), size);
      }
      if (shape != null) {
        obj.put(SHAPE_FIELD.getName(), shape);
      }
      if (extra != null) {
        // The title is written into its own JSONObject and nested under the extra key.
        JSONObject _extra = new JSONObject(); extra.writeJson(_extra);
        obj.put(EXTRA_FIELD.getName(), _extra);
      }
      // Always put, so readJson on this output always finds the key and marks enabled as present.
      obj.put(ENABLED_FIELD.getName(), enabled);
    } catch (Exception _jsonex) {
      throw new ProtocolException(_jsonex);
    }
  }
  @Override
  public void read(Protocol _prot)
    throws ProtocolException
  {
    _prot.readStructBegin();
    while (true) {
      FieldDesc _field = _prot.readFieldBegin();
      // type 0 marks the end of the struct
      if (_field.type == 0) {
        break;
      }
      switch (_field.id) {
        case 1:
                // 11 is the type byte the string descriptors declare, and it pairs with
                // readString; the same check guards ids 1 to 6.
                if (_field.type == 11) {
                  key = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 2:
                if (_field.type == 11) {
                  value = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 3:
                if (_field.type == 11) {
                  note = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 4:
                if (_field.type == 11) {
                  color = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 5:
                if (_field.type == 11) {
                  size = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 6:
                if (_field.type == 11) {
                  shape = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 7:
                if (_field.type == 12) {
                  // A fresh Title is created for each occurrence, so a repeated id 7 replaces the
                  // earlier title instead of merging into it.
                  extra = new Title();
              extra.read(_prot);
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 8:
                // 2 is the type byte ENABLED_FIELD declares, and it pairs with readBool.
                if (_field.type == 2) {
                  enabled = _prot.readBool();
              setEnabledPresent(true);
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        default:
            // Unknown ids are skipped by their type, so the loop keeps going until the stop
            // header.
            ProtocolUtil.skip(_prot, _field.type);
      }
      _prot.readFieldEnd();
    }
    _prot.readStructEnd();
    validate();
  }
  @Override
  public void readJson(JSONObject obj)
    throws ProtocolException
  {
    // Runs before any key is read, so it sees the state from before this call, whereas read
    // validates after decoding.
    validate();
    try {
      if (obj.has(KEY_FIELD.getName())) {
        key = obj.optString(KEY_FIELD.getName());
      }
      if (obj.has(VALUE_FIELD.getName())) {
        value = obj.optString(VALUE_FIELD.getName());
      }
      if (obj.has(NOTE_FIELD.getName())) {
        note = obj.optString(NOTE_FIELD.getName());
      }
      if (obj.has(COLOR_FIELD.getName())) {
        color = obj.optString(COLOR_FIELD.getName());
      }
      if (obj.has(SIZE_FIELD.getName())) {
        size = obj.optString(SIZE_FIELD.getName());
      }
      if (obj.has(SHAPE_FIELD.getName())) {
        shape = obj.optString(SHAPE_FIELD.getName());
      }
      if (obj.has(EXTRA_FIELD.getName())) {
        extra = new Title();
        // If the value is not a JSON object, optJSONObject yields null, which is passed on to
        // Title.readJson.
        extra.readJson(obj.optJSONObject(EXTRA_FIELD.getName()));
      }
      if (obj.has(ENABLED_FIELD.getName())) {
        // optBoolean falls back to false when the value cannot be read as a boolean, and the
        // presence flag is still set because the key exists.
        enabled = obj.optBoolean(ENABLED_FIELD.getName());
            setEnabledPresent(true);
      }
    } catch (Exception _jsonex) {
      throw new ProtocolException(_jsonex);
    }
  }
  public boolean hasKey()
  {
    return key != null;
  }
  public boolean hasValue()
  {
    return value != null;
  }
  public boolean isEqualTo(Annotation other)
  {
    boolean result = true;
        if (other == null) return false;
    // Fields are checked in declaration order and the method returns false at the first
    // difference; for each optional field two absents match and one absent fails.
    boolean _this_has_key = this.hasKey();
    boolean _other_has_key = other.hasKey();
    if (!(!_this_has_key && !_other_has_key)) {
      if (_this_has_key && _other_has_key) {
        if (!key.equals(other.key)) return false;
      } else {
        return false;
      }
    }
    boolean _this_has_value = this.hasValue();
    boolean _other_has_value = other.hasValue();
    if (!(!_this_has_value && !_other_has_value)) {
      if (_this_has_value && _other_has_value) {
        if (!value.equals(other.value)) return false;
      } else {
        return false;
      }
    }
    boolean _this_has_note = this.hasNote();
    boolean _other_has_note = other.hasNote();
    if (!(!_this_has_note && !_other_has_note)) {
      if (_this_has_note && _other_has_note) {
        if (!note.equals(other.note)) return false;
      } else {
        return false;
      }
    }
    boolean _this_has_color = this.hasColor();
    boolean _other_has_color = other.hasColor();
    if (!(!_this_has_color && !_other_has_color)) {
      if (_this_has_color && _other_has_color) {
        if (!color.equals(other.color)) return false;
      } else {
        return false;
      }
    }
    boolean _this_has_size = this.hasSize();
    boolean _other_has_size = other.hasSize();
    if (!(!_this_has_size && !_other_has_size)) {
      if (_this_has_size && _other_has_size) {
        if (!size.equals(other.size)) return false;
      } else {
        return false;
      }
    }
    boolean _this_has_shape = this.hasShape();
    boolean _other_has_shape = other.hasShape();
    if (!(!_this_has_shape && !_other_has_shape)) {
      if (_this_has_shape && _other_has_shape) {
        if (!shape.equals(other.shape)) return false;
      } else {
        return false;
      }
    }
    boolean _this_has_extra = this.hasExtra();
    boolean _other_has_extra = other.hasExtra();
    if (!(!_this_has_extra && !_other_has_extra)) {
      if (_this_has_extra && _other_has_extra) {
        // Nested titles are compared through Title's equalTo method.
        if (!extra.equalTo(other.extra)) return false;
      } else {
        return false;
      }
    }
    // enabled is compared by value only; the presence flag is not consulted.
    if (this.enabled != other.enabled) return false;
    return result;
  }
  @Override
  public boolean equals(Object other)
  {
    if (other != null && other instanceof Annotation) {
      return isEqualTo((Annotation)other);
    } else {
      return false;
    }
  }
  @Override
  public int hashCode()
  {
    // The constant stays consistent with equals for any field values.
    return 0;
  }
  public boolean hasNote()
  {
    return note != null;
  }
  public boolean hasColor()
  {
    return color != null;
  }
  public boolean hasSize()
  {
    return size != null;
  }
  public boolean hasShape()
  {
    return shape != null;
  }
  public boolean hasExtra()
  {
    return extra != null;
  }
  // set flag for enabled
  private boolean[] presence = new boolean[1];
  /**
   * The single slot belongs to enabled; read and readJson set it whenever that field is received.
   */
  public void setEnabledPresent(boolean value)
  {
    presence[0] = value;
  }
  /**
   * Passing null clears the key, which then drops out of both encodings and counts as absent in
   * isEqualTo.
   */
  public void setKey(String key)
  {
    this.key = key;
  }
  public void setValue(String value)
  {
    this.value = value;
  }
  public void setNote(String note)
  {
    this.note = note;
  }
  public void setColor(String color)
  {
    this.color = color;
  }
  public void setSize(String size)
  {
    this.size = size;
  }
  public void setShape(String shape)
  {
    this.shape = shape;
  }
  /**
   * Stores the given Title reference directly, so later changes to that object show up when this
   * annotation is written.
   */
  public void setExtra(Title extra)
  {
    this.extra = extra;
  }
  /**
   * Unlike the other setters this also marks presence, the same way read and readJson do when the
   * field is received.
   */
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
    setEnabledPresent(true);
  }
  private static final StructDesc STRUCT_DESC = new StructDesc("");
/**
 * Ids 1 to 8 and the type bytes 11, 12 and 2 here are the values read's switch and type checks
 * compare against.
 */
public static final FieldDesc KEY_FIELD = new FieldDesc("69B52042380515980B7879327CF84F5E", (byte) 11, (short)1, Defaults.instance());
public static final FieldDesc VALUE_FIELD = new FieldDesc("C54107D40E677F0AF36D375A0984B635", (byte) 11, (short)2, Defaults.instance());
public static final FieldDesc NOTE_FIELD = new FieldDesc("773F86BCBA06E9EB35FB6544CF2F2EDA", (byte) 11, (short)3, Defaults.instance());
public static final FieldDesc COLOR_FIELD = new FieldDesc("C1DB3A1817B42C2C7841E94D35147615", (byte) 11, (short)4, Defaults.instance());
public static final FieldDesc SIZE_FIELD = new FieldDesc("2CEB62C2F27757E50C5F9D723673472C", (byte) 11, (short)5, Defaults.instance());
public static final FieldDesc SHAPE_FIELD = new FieldDesc("FE91FEA5C736E6DC18EC2C716FD04253", (byte) 11, (short)6, Defaults.instance());
public static final FieldDesc EXTRA_FIELD = new FieldDesc("9AF5791A7DCD468F5F813938E4A6CC3A", (byte) 12, (short)7, Defaults.instance());
public static final FieldDesc ENABLED_FIELD = new FieldDesc("FC27A6074A49F732000759EB747C2695", (byte) 2, (short)8, Defaults.instance()); 
}

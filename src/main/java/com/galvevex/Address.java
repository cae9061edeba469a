/*
 * Holds an address record of five optional strings and three int codes, with codec methods shaped
 * like those of the other Codable records. Strings are written only when non-null, but code1 to
 * code3 are primitives and are always written, so an unset code still appears as 0 in both the
 * binary and the JSON output. On read, each code that arrives with the expected type also sets its
 * slot in the presence array through setCode1Present, setCode2Present or setCode3Present.
 * isEqualTo compares the strings with null awareness and the codes by value, and equals builds on
 * it.
 */
package com.galvevex;

import org.json.JSONObject;

public
class Address
implements Codable
{
  /**
   * line1, line2, region, extra and label use null for absent, which decides whether they are
   * encoded.
   */
  private String line1;
  private String line2;
  private String region;
  /**
   * The codes have no null state; 0 is both the default and an ordinary value, and the presence
   * array records whether input supplied each one.
   */
  private int code1;
  private int code2;
  private int code3;
  private String extra;
  private String label;
  public void validate()
  {
  }
  @Override
  public void write(Protocol _prot)
    throws ProtocolException
  {
    // Called before encoding, as in the JSON path; read calls it again after decoding.
    validate();
    _prot.writeStructBegin(STRUCT_DESC);
    if (line1 != null) {
      _prot.writeFieldBegin(LINE1_FIELD);
      _prot.writeString(line1);
      _prot.writeFieldEnd();
    }
    if (line2 != null) {
      _prot.writeFieldBegin(LINE2_FIELD);
      _prot.writeString(line2);
      _prot.writeFieldEnd();
    }
    if (region != null) {
      _prot.writeFieldBegin(REGION_FIELD);
      _prot.writeString(region);
      _prot.writeFieldEnd();
    }
    // Written unconditionally: an Address with no codes set sends 0, 0 and 0 under ids 4, 5 and 6.
    _prot.writeFieldBegin(CODE1_FIELD);
    _prot.writeI32(code1);
    _prot.writeFieldEnd();
    _prot.writeFieldBegin(CODE2_FIELD);
    _prot.writeI32(code2);
    _prot.writeFieldEnd();
    _prot.writeFieldBegin(CODE3_FIELD);
    _prot.writeI32(code3);
    _prot.writeFieldEnd();
    if (extra != null) {
      _prot.writeFieldBegin(EXTRA_FIELD);
      _prot.writeString(extra);
      _prot.writeFieldEnd();
    }
    if (label != null) {
      _prot.writeFieldBegin(LABEL_FIELD);
      _prot.writeString(label);
      _prot.writeFieldEnd();
    }
    // Ends the field list, which read's loop needs in order to stop.
    _prot.writeFieldStop();
    _prot.writeStructEnd();
  }
  @Override
  public void writeJson(JSONObject obj)
    throws ProtocolException
  {
    validate();
    try {
      if (line1 != null) {
        obj.put(LINE1_FIELD.getName(), line1);
      }
      if (line2 != null) {
        obj.put(LINE2_FIELD.getName(), line2);
      }
      if (region != null) {
        obj.put(REGION_FIELD.getName(), region);
      }
      // The codes go into the JSON as numbers even when never set, so their three keys are always
      // present in the output.
      obj.put(CODE1_FIELD.getName(), code1);
      obj.put(CODE2_FIELD.getName(), code2);
      obj.put(CODE3_FIELD.getName(), code3);
      if (extra != null) {
        obj.put(EXTRA_FIELD.getName(), extra);
      }
      if (label != null) {
        obj.put(LABEL_FIELD.getName(), label);
      }
    } catch (Exception _jsonex) {
      // JSON library exceptions are rewrapped so callers only handle ProtocolException.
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
                if (_field.type == 11) {
                  line1 = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 2:
                if (_field.type == 11) {
                  line2 = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 3:
                if (_field.type == 11) {
                  region = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 4:
                // 8 is the type byte CODE1_FIELD declares, and it pairs with readI32; on a match
                // the value is stored and its presence slot is marked.
                if (_field.type == 8) {
                  code1 = _prot.readI32();
              // Marks presence index 0; if the field is skipped for a wrong type, both the flag
              // and the old code value stay unchanged.
              setCode1Present(true);
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 5:
                if (_field.type == 8) {
                  code2 = _prot.readI32();
              setCode2Present(true);
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 6:
                if (_field.type == 8) {
                  code3 = _prot.readI32();
              setCode3Present(true);
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 7:
                if (_field.type == 11) {
                  extra = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 8:
                if (_field.type == 11) {
                  label = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        default:
            // Ids outside 1 to 8 are skipped by their type, so extra fields in a stream do not
            // break decoding.
            ProtocolUtil.skip(_prot, _field.type);
      }
      _prot.readFieldEnd();
    }
    _prot.readStructEnd();
    // Runs after the stop header, so it sees every decoded field.
    validate();
  }
  @Override
  public void readJson(JSONObject obj)
    throws ProtocolException
  {
    validate();
    try {
      if (obj.has(LINE1_FIELD.getName())) {
        line1 = obj.optString(LINE1_FIELD.getName());
      }
      if (obj.has(LINE2_FIELD.getName())) {
        line2 = obj.optString(LINE2_FIELD.getName());
      }
      if (obj.has(REGION_FIELD.getName())) {
        region = obj.optString(REGION_FIELD.getName());
      }
      // has() guards the read, so the presence flag is set only when the key exists; optInt then
      // yields 0 when the value cannot be read as a number, and the flag is still set.
      if (obj.has(CODE1_FIELD.getName())) {
        code1 = obj.optInt(CODE1_FIELD.getName());
            setCode1Present(true);
      }
      if (obj.has(CODE2_FIELD.getName())) {
        code2 = obj.optInt(CODE2_FIELD.getName());
            setCode2Present(true);
      }
      if (obj.has(CODE3_FIELD.getName())) {
        code3 = obj.optInt(CODE3_FIELD.getName());
            setCode3Present(true);
      }
      if (obj.has(EXTRA_FIELD.getName())) {
        extra = obj.optString(EXTRA_FIELD.getName());
      }
      if (obj.has(LABEL_FIELD.getName())) {
        label = obj.optString(LABEL_FIELD.getName());
      }
    } catch (Exception _jsonex) {
      throw new ProtocolException(_jsonex);
    }
  }
  public String getLine1()
  {
    return line1;
  }
  public boolean hasLine1()
  {
    return line1 != null;
  }
  public boolean isEqualTo(Address other)
  {
    boolean result = true;
        if (other == null) return false;
    boolean _this_has_line1 = this.hasLine1();
    boolean _other_has_line1 = other.hasLine1();
    // Both sides null counts as equal, one side null is a mismatch, and otherwise the strings must
    // be equal; the method returns at the first difference.
    if (!(!_this_has_line1 && !_other_has_line1)) {
      if (_this_has_line1 && _other_has_line1) {
        if (!line1.equals(other.line1)) return false;
      } else {
        return false;
      }
    }
    boolean _this_has_line2 = this.hasLine2();
    boolean _other_has_line2 = other.hasLine2();
    if (!(!_this_has_line2 && !_other_has_line2)) {
      if (_this_has_line2 && _other_has_line2) {
        if (!line2.equals(other.line2)) return false;
      } else {
        return false;
      }
    }
    boolean _this_has_region = this.hasRegion();
    boolean _other_has_region = other.hasRegion();
    if (!(!_this_has_region && !_other_has_region)) {
      if (_this_has_region && _other_has_region) {
        if (!region.equals(other.region)) return false;
      } else {
        return false;
      }
    }
    // Codes are compared by value alone and the presence flags play no part, so a code received as
    // 0 equals one that was never set.
    if (this.code1 != other.code1) return false;
    if (this.code2 != other.code2) return false;
    if (this.code3 != other.code3) return false;
    boolean _this_has_extra = this.hasExtra();
    boolean _other_has_extra = other.hasExtra();
    if (!(!_this_has_extra && !_other_has_extra)) {
      if (_this_has_extra && _other_has_extra) {
        if (!extra.equals(other.extra)) return false;
      } else {
        return false;
      }
    }
    boolean _this_has_label = this.hasLabel();
    boolean _other_has_label = other.hasLabel();
    if (!(!_this_has_label && !_other_has_label)) {
      if (_this_has_label && _other_has_label) {
        if (!label.equals(other.label)) return false;
      } else {
        return false;
      }
    }
    return result;
  }
  @Override
  public boolean equals(Object other)
  {
    // Delegates to isEqualTo; instanceof rejects anything that is not an Address.
    if (other != null && other instanceof Address) {
      return isEqualTo((Address)other);
    } else {
      return false;
    }
  }
  @Override
  public int hashCode()
  {
    // Returning a constant keeps this consistent with equals whatever the fields hold.
    return 0;
  }
  public String getLine2()
  {
    return line2;
  }
  public boolean hasLine2()
  {
    return line2 != null;
  }
  public String getRegion()
  {
    return region;
  }
  public boolean hasRegion()
  {
    return region != null;
  }
  public int getCode1()
  {
    return code1;
  }
  // set flags for code1, code2 and code3
  private boolean[] presence = new boolean[3];
  /**
   * Index 0 is code1, 1 is code2 and 2 is code3; passing false clears the flag.
   */
  public void setCode1Present(boolean value)
  {
    presence[0] = value;
  }
  public int getCode2()
  {
    return code2;
  }
  public void setCode2Present(boolean value)
  {
    presence[1] = value;
  }
  public void setCode3Present(boolean value)
  {
    presence[2] = value;
  }
  public boolean hasExtra()
  {
    return extra != null;
  }
  public boolean hasLabel()
  {
    return label != null;
  }
  private static final StructDesc STRUCT_DESC = new StructDesc("");
/**
 * Ids 1 to 8 follow the field order and are what read's switch matches; type byte 8 marks the int
 * codes and 11 the strings.
 */
public static final FieldDesc LINE1_FIELD = new FieldDesc("DB9357888EDEA7295E4E6F0FF637EC4E", (byte) 11, (short)1, Defaults.instance());
public static final FieldDesc LINE2_FIELD = new FieldDesc("0AE02541FC0FD5767085F47D1B7E2660", (byte) 11, (short)2, Defaults.instance());
public static final FieldDesc REGION_FIELD = new FieldDesc("D3A98ED247A4BBF3F7172A03099DF9ED", (byte) 11, (short)3, Defaults.instance());
public static final FieldDesc CODE1_FIELD = new FieldDesc("C1DB3A1817B42C2C7841E94D35147615", (byte) 8, (short)4, Defaults.instance());
public static final FieldDesc CODE2_FIELD = new FieldDesc("2CEB62C2F27757E50C5F9D723673472C", (byte) 8, (short)5, Defaults.instance());
public static final FieldDesc CODE3_FIELD = new FieldDesc("0E3358098E8B50BD18310FB72516A917", (byte) 8, (short)6, Defaults.instance());
public static final FieldDesc EXTRA_FIELD = new FieldDesc("A0C1ABBCCAEAEE2C9FD6C77291D069D5", (byte) 11, (short)7, Defaults.instance());
public static final FieldDesc LABEL_FIELD = new FieldDesc("9890C0412144FE53E9BEBF1F359FC7D5", (byte) 11, (short)8, Defaults.instance()); 
}

/*
 * Holds an account record made of a user id, a token and a nested Address profile. It moves that
 * record to and from two encodings: a field-by-field Protocol stream and an org.json JSONObject.
 * write and writeJson emit only non-null fields, and they hand the profile to Address's own write
 * or writeJson, so nested records are encoded by the same calls. read loops over incoming field
 * headers until the stop header, matches each header by id and declared type, and skips anything
 * else. readJson sets only the keys present in the object, and isEqualTo compares field by field
 * with two absent values counting as equal.
 */
package com.galvevex;

import org.json.JSONObject;

public
class Account
implements Codable
{
  /**
   * Every field here is optional: null means absent, and write, writeJson and isEqualTo all branch
   * on that.
   */
  private String userId;
  private String token;
  private Address profile;
  /**
   * Called at the start of write, writeJson and readJson and at the end of read, so any check
   * placed here runs on every encode and after every binary decode.
   */
  public void validate()
  {
  }
  @Override
  public void write(Protocol _prot)
    throws ProtocolException
  {
    validate();
    _prot.writeStructBegin(STRUCT_DESC);
    if (userId != null) {
      _prot.writeFieldBegin(USER_ID_FIELD);
      _prot.writeString(userId);
      _prot.writeFieldEnd();
    }
    if (token != null) {
      _prot.writeFieldBegin(TOKEN_FIELD);
      _prot.writeString(token);
      _prot.writeFieldEnd();
    }
    if (profile != null) {
      _prot.writeFieldBegin(PROFILE_FIELD);
      profile.write(_prot);
      _prot.writeFieldEnd();
    }
    // The stop header closes the field list that read's loop consumes; without it a reader would
    // keep looking for more field headers.
    _prot.writeFieldStop();
    _prot.writeStructEnd();
  }
  @Override
  public void writeJson(JSONObject obj)
    throws ProtocolException
  {
    validate();
    try {
      if (userId != null) {
        obj.put(USER_ID_FIELD.getName(), userId);
      }
      if (token != null) {
        obj.put(TOKEN_FIELD.getName(), token);
      }
      if (profile != null) {
        // The profile fills its own JSONObject, which is then nested under the profile key, so the
        // JSON shape mirrors the object tree.
        JSONObject _profile = new JSONObject(); profile.writeJson(_profile);
        obj.put(PROFILE_FIELD.getName(), _profile);
      }
    } catch (Exception _jsonex) {
      // Failures from the JSON library are rewrapped, so callers only handle ProtocolException.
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
                // 11 is the type byte USER_ID_FIELD declares, and it pairs with readString; a
                // field with id 1 but another type is skipped rather than misread.
                if (_field.type == 11) {
                  userId = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 2:
                if (_field.type == 11) {
                  token = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 3:
                if (_field.type == 12) {
                  // A fresh Address is built for each occurrence, so a second profile field in the
                  // stream replaces the first instead of merging into it.
                  profile = new Address();
              profile.read(_prot);
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        default:
            // Unknown ids are skipped by their type, so a stream with extra fields still decodes.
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
    validate();
    try {
      if (obj.has(USER_ID_FIELD.getName())) {
        // has() guards every assignment, so a key missing from the object leaves the current value
        // in place.
        userId = obj.optString(USER_ID_FIELD.getName());
      }
      if (obj.has(TOKEN_FIELD.getName())) {
        token = obj.optString(TOKEN_FIELD.getName());
      }
      if (obj.has(PROFILE_FIELD.getName())) {
        profile = new Address();
        // If the value is not a JSON object, optJSONObject yields null, and that null is what
        // Address.readJson receives.
        profile.readJson(obj.optJSONObject(PROFILE_FIELD.getName()));
      }
    } catch (Exception _jsonex) {
      throw new ProtocolException(_jsonex);
    }
  }
  public boolean hasUserId()
  {
    return userId != null;
  }
  public boolean isEqualTo(Account other)
  {
    boolean result = true;
        if (other == null) return false;
    boolean _this_has_userId = this.hasUserId();
    boolean _other_has_userId = other.hasUserId();
    // The outer test passes unless both sides lack a user id; after that both must have one and
    // the strings must match. Example: this null and other "u1" returns false, while both null
    // falls through to the token check.
    if (!(!_this_has_userId && !_other_has_userId)) {
      if (_this_has_userId && _other_has_userId) {
        if (!userId.equals(other.userId)) return false;
      } else {
        return false;
      }
    }
    boolean _this_has_token = this.hasToken();
    boolean _other_has_token = other.hasToken();
    if (!(!_this_has_token && !_other_has_token)) {
      if (_this_has_token && _other_has_token) {
        if (!token.equals(other.token)) return false;
      } else {
        return false;
      }
    }
    boolean _this_has_profile = this.hasProfile();
    boolean _other_has_profile = other.hasProfile();
    if (!(!_this_has_profile && !_other_has_profile)) {
      if (_this_has_profile && _other_has_profile) {
        // Profiles are compared with Address.isEqualTo, which walks every nested field.
        if (!profile.isEqualTo(other.profile)) return false;
      } else {
        return false;
      }
    }
    return result;
  }
  @Override
  public boolean equals(Object other)
  {
    if (other != null && other instanceof Account) {
      return isEqualTo((Account)other);
    } else {
      return false;
    }
  }
  @Override
  public int hashCode()
  {
    // A constant hash stays consistent with equals whatever the fields hold, because equal objects
    // always get equal hashes.
    return 0;
  }
  public boolean hasToken()
  {
    return token != null;
  }
  public Address getProfile()
  {
    return profile;
  }
  public boolean hasProfile()
  {
    return profile != null;
  }
  private static final StructDesc STRUCT_DESC = new StructDesc("");
/**
 * Each descriptor carries the field's JSON key, its type byte (11 for the strings, 12 for the
 * nested struct) and the id that read's switch matches.
 */
public static final FieldDesc USER_ID_FIELD = new FieldDesc("69047A31B279CD04B050F408C82C6F3C", (byte) 11, (short)1, Defaults.instance());
public static final FieldDesc TOKEN_FIELD = new FieldDesc("363D809D69C604FD1D7AB7B50C0DEBEB", (byte) 11, (short)2, Defaults.instance());
public static final FieldDesc PROFILE_FIELD = new FieldDesc("8DA13B93E49E0FFE4D8E81024B21EE7A", (byte) 12, (short)3, Defaults.instance()); 
}

/*
 * Wraps an optional title string and an optional Account, and encodes and decodes them the same
 * way Account does. Non-null fields are written through Protocol or into a JSONObject, and the
 * nested Account gets its own write, writeJson, read or readJson call. Binary reads stop at the
 * type-0 header and skip any field whose id or type is unexpected. Equality checks the title first
 * and then the account, with absent matching absent.
 */
package com.galvevex;

import org.json.JSONObject;

public
class AccountBundle
implements Codable
{
  /**
   * Both fields are optional; null means absent and leaves the field out of both encodings.
   */
  private String title;
  private Account account;
  public void validate()
  {
  }
  @Override
  public void write(Protocol _prot)
    throws ProtocolException
  {
    validate();
    _prot.writeStructBegin(STRUCT_DESC);
    if (title != null) {
      _prot.writeFieldBegin(TITLE_FIELD);
      _prot.writeString(title);
      _prot.writeFieldEnd();
    }
    if (account != null) {
      _prot.writeFieldBegin(ACCOUNT_FIELD);
      // Account.write emits its own struct begin, fields, stop and struct end inside this field,
      // so the nested record ends itself.
      account.write(_prot);
      _prot.writeFieldEnd();
    }
    // Closes this record's field list, and this is what lets read's loop end.
    _prot.writeFieldStop();
    _prot.writeStructEnd();
  }
  @Override
  public void writeJson(JSONObject obj)
    throws ProtocolException
  {
    validate();
    try {
      if (title != null) {
        obj.put(TITLE_FIELD.getName(), title);
      }
      if (account != null) {
        // The account is written into a separate JSONObject and nested under its key instead of
        // being flattened into this object.
        JSONObject _account = new JSONObject(); account.writeJson(_account);
        obj.put(ACCOUNT_FIELD.getName(), _account);
      }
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
                // Id 1 with type 11 matches TITLE_FIELD's declaration; any other type under id 1
                // is skipped.
                if (_field.type == 11) {
                  title = _prot.readString();
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        case 2:
                if (_field.type == 12) {
                  // A new Account is created for each occurrence and is filled by its own read
                  // loop, which consumes up to its own stop header.
                  account = new Account();
              account.read(_prot);
                } else {
                  ProtocolUtil.skip(_prot, _field.type);
                }
                break;
        default:
            // Skipping by type lets the stream carry ids this class has no field for.
            ProtocolUtil.skip(_prot, _field.type);
      }
      _prot.readFieldEnd();
    }
    _prot.readStructEnd();
    // Runs only after all fields are in place, so it sees the fully decoded record.
    validate();
  }
  @Override
  public void readJson(JSONObject obj)
    throws ProtocolException
  {
    validate();
    try {
      if (obj.has(TITLE_FIELD.getName())) {
        // A key absent from the JSON leaves title as it was; has() is what separates absent from
        // present.
        title = obj.optString(TITLE_FIELD.getName());
      }
      if (obj.has(ACCOUNT_FIELD.getName())) {
        account = new Account();
        account.readJson(obj.optJSONObject(ACCOUNT_FIELD.getName()));
      }
    } catch (Exception _jsonex) {
      throw new ProtocolException(_jsonex);
    }
  }
  public boolean hasTitle()
  {
    return title != null;
  }
  public Account getAccount()
  {
    return account;
  }
  public boolean hasAccount()
  {
    return account != null;
  }
  public boolean isEqualTo(AccountBundle other)
  {
    boolean result = true;
        if (other == null) return false;
    boolean _this_has_title = this.hasTitle();
    boolean _other_has_title = other.hasTitle();
    // Fields are compared in order, and the method returns false at the first mismatch; one side
    // null and the other set is always a mismatch.
    if (!(!_this_has_title && !_other_has_title)) {
      if (_this_has_title && _other_has_title) {
        if (!title.equals(other.title)) return false;
      } else {
        return false;
      }
    }
    boolean _this_has_account = this.hasAccount();
    boolean _other_has_account = other.hasAccount();
    if (!(!_this_has_account && !_other_has_account)) {
      if (_this_has_account && _other_has_account) {
        // Nested accounts compare through Account.isEqualTo, which in turn compares their
        // profiles.
        if (!account.isEqualTo(other.account)) return false;
      } else {
        return false;
      }
    }
    return result;
  }
  @Override
  public boolean equals(Object other)
  {
    if (other != null && other instanceof AccountBundle) {
      return isEqualTo((AccountBundle)other);
    } else {
      return false;
    }
  }
  @Override
  public int hashCode()
  {
    // The constant keeps hashCode consistent with equals for any field values.
    return 0;
  }
  private static final StructDesc STRUCT_DESC = new StructDesc("");
public static final FieldDesc TITLE_FIELD = new FieldDesc("7B88B27D664FFFEC5F3114F318411473", (byte) 11, (short)1, Defaults.instance());
/**
 * The ids 1 and 2 and the type bytes 11 and 12 here are the values read's switch and type checks
 * compare against.
 */
public static final FieldDesc ACCOUNT_FIELD = new FieldDesc("B10596064F98AAFC681198054D371344", (byte) 12, (short)2, Defaults.instance()); 
}

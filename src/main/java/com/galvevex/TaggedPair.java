/*
 * Carries a key, a value and a tag through the binary Protocol encoding and through JSON, using
 * wire ids 1, 2 and 3, each with string type 11. The writers emit the present fields in id order,
 * and the readers fill whichever fields the input holds while leaving the rest as they were.
 * equals rests on matches, and RecordBundle holds two of these pairs under different ids.
 */
package com.galvevex;

import org.json.JSONObject;

/**
 * Holds three optional strings. A null field counts as absent in write, writeJson, matches and the
 * has checks.
 */
public class TaggedPair implements Codable {

	private static final StructDesc STRUCT_DESC = new StructDesc("");
	
	// type code 11 marks a string field
	public static final FieldDesc KEY_FIELD = new FieldDesc("7AD4B5C7E1E95F3FDD5A5676293CA410", (byte) 11, (short)1, Defaults.get());

	public static final FieldDesc VALUE_FIELD = new FieldDesc("CFB1BB6C1B56E4DFE59D9D29F2110E36", (byte) 11, (short)2, Defaults.get());

	public static final FieldDesc TAG_FIELD = new FieldDesc("99C686688D7F668CE198752838926849", (byte) 11, (short)3, Defaults.get());
	
	/**
	 * Each stays null until read or readJson sets it.
	 */
	private String key;
	private String value;
	private String tag;
	
	
	
	@Override
	public void write(Protocol out) throws ProtocolException {
		validate();

		out.writeStructBegin(STRUCT_DESC);
	// A pair with only key set writes a single field, id 1, then the stop marker; value and tag
	// are left out entirely rather than written as empty strings.
	if (this.key != null) {
		out.writeFieldBegin(KEY_FIELD);
		out.writeString(this.key);
		out.writeFieldEnd();
	}
	if (this.value != null) {
		out.writeFieldBegin(VALUE_FIELD);
		out.writeString(this.value);
		out.writeFieldEnd();
	}
	if (this.tag != null) {
		out.writeFieldBegin(TAG_FIELD);
		out.writeString(this.tag);
		out.writeFieldEnd();
	}
		out.writeFieldStop();
		out.writeStructEnd();
	}

	@Override
	public void writeJson(JSONObject out) throws ProtocolException {
		validate();

		try {
	if (this.key != null) {
		String obj = this.key;

		out.put(KEY_FIELD.getName(), obj);
	}
	if (this.value != null) {
		String obj = this.value;

		out.put(VALUE_FIELD.getName(), obj);
	}
	if (this.tag != null) {
		String obj = this.tag;

		out.put(TAG_FIELD.getName(), obj);
	}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	public boolean hasKey() {
		return this.key != null;
	}

	/**
	 * May return null when no key has been read, so hasKey tells the two cases apart.
	 */
	public String getKey() {
		return this.key;
	}
	@Override
	public void read(Protocol in) throws ProtocolException {
		in.readStructBegin();
		while (true) {
			FieldDesc field = in.readFieldBegin();
			// type code 0 ends the struct
			if (field.type == 0) {
				break;
			}
		// A field with id 2 but a non-string type is skipped and leaves value unchanged. A second
		// id 1 overwrites the first key.
		switch(field.id) {
		case 1: 
				if (field.type == 11) {
					this.key = in.readString();
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 2: 
				if (field.type == 11) {
					this.value = in.readString();
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 3: 
				if (field.type == 11) {
					this.tag = in.readString();
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			default: 
				ProtocolUtil.skip(in, field.type);
				break;
			}
			// readFieldEnd runs for every field, whether it was read or skipped, so begin and end
			// calls stay paired.
			in.readFieldEnd();
		}
		in.readStructEnd();
		validate();
	}

	@Override
	public void readJson(JSONObject in) throws ProtocolException {
		validate();

		try {
	// Absent keys leave fields as they were, so reading two JSON objects into one pair merges
	// them.
	if (in.has(KEY_FIELD.getName())) {
				this.key = in.optString(KEY_FIELD.getName());
	}
	if (in.has(VALUE_FIELD.getName())) {
				this.value = in.optString(VALUE_FIELD.getName());
	}
	if (in.has(TAG_FIELD.getName())) {
				this.tag = in.optString(TAG_FIELD.getName());
	}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	public boolean matches(TaggedPair that) {
		// Two pairs with all fields null match. Example: key "k" and value null on both sides,
		// with tags "a" and "b", pass the first two steps and fail at the tag.
		boolean equalsSoFar = (that != null);
		boolean e1, e2;

		if (equalsSoFar) {
	e1 = this.hasKey();
	e2 = that.hasKey();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.key.equals(that.key)));
		}
		if (equalsSoFar) {
	e1 = this.hasValue();
	e2 = that.hasValue();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.value.equals(that.value)));
		}
		if (equalsSoFar) {
	e1 = this.hasTag();
	e2 = that.hasTag();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.tag.equals(that.tag)));
		}
		return equalsSoFar;
	}

	public boolean hasValue() {
		return this.value != null;
	}

	public boolean hasTag() {
		return this.tag != null;
	}

	public void validate() {
	}

	@Override
	public boolean equals(Object that) {
		if (that == null || !(that instanceof TaggedPair)) {
			return false;
		}
		return matches((TaggedPair)that);
	}

	@Override
	public int hashCode() {
		// Pairs that match always return the same hash, since the hash never depends on the
		// fields.
		return 0;
	}

	

}

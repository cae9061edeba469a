/*
 * Carries three optional strings through two encodings: a binary struct via Protocol and a flat
 * JSONObject keyed by each FieldDesc name. write and writeJson emit only the non-null fields, and
 * read and readJson fill only the fields the input holds. matches, with equals built on it,
 * compares the three fields with null meaning absent.
 */
package com.galvevex;

import org.json.JSONObject;

public class LabeledNote implements Codable {

	private static final StructDesc STRUCT_DESC = new StructDesc("");
	
	// type code 11 marks a string field
	public static final FieldDesc NAME_FIELD = new FieldDesc("152AD12BDD5A863E5474D2E1A8201FDD", (byte) 11, (short)1, Defaults.get());

	public static final FieldDesc CATEGORY_FIELD = new FieldDesc("F9D97F54D245C6990B903FE2D0E31B9D", (byte) 11, (short)2, Defaults.get());

	public static final FieldDesc NOTE_FIELD = new FieldDesc("2F95B6A0CF9D9222C22BDB926FC352FA", (byte) 11, (short)3, Defaults.get());
	
	/**
	 * Each field stays null until read or readJson sets it from input.
	 */
	private String name;
	private String category;
	private String note;

	
	@Override
	public void write(Protocol out) throws ProtocolException {
		// Fields go out in id order 1, 2, 3. With all three null, only the struct begin, the stop
		// marker and the struct end are written.
		validate();

		out.writeStructBegin(STRUCT_DESC);
	if (this.name != null) {
		out.writeFieldBegin(NAME_FIELD);
		out.writeString(this.name);
		out.writeFieldEnd();
	}
	if (this.category != null) {
		out.writeFieldBegin(CATEGORY_FIELD);
		out.writeString(this.category);
		out.writeFieldEnd();
	}
	if (this.note != null) {
		out.writeFieldBegin(NOTE_FIELD);
		out.writeString(this.note);
		out.writeFieldEnd();
	}
		out.writeFieldStop();
		out.writeStructEnd();
	}

	
	@Override
	public void writeJson(JSONObject out) throws ProtocolException {
		validate();

		try {
	if (this.name != null) {
		String obj = this.name;

		out.put(NAME_FIELD.getName(), obj);
	}
	if (this.category != null) {
		String obj = this.category;

		out.put(CATEGORY_FIELD.getName(), obj);
	}
	if (this.note != null) {
		String obj = this.note;

		out.put(NOTE_FIELD.getName(), obj);
	}
		} catch (Exception e) {
			// Any failure inside put is rewrapped, so callers only ever see ProtocolException.
			throw new ProtocolException(e);
		}
	}

	public boolean hasCategory() {
		return this.category != null;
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
		// Fields may come in any order, and a repeated id overwrites the earlier value. An id
		// whose wire type is not 11 is skipped, so that field keeps what it held before.
		switch(field.id) {
		case 1: 
				if (field.type == 11) {
					this.name = in.readString();
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 2: 
				if (field.type == 11) {
					this.category = in.readString();
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 3: 
				if (field.type == 11) {
					this.note = in.readString();
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			default: 
				// Unknown ids are consumed by skip, so the next readFieldBegin starts at the right
				// place.
				ProtocolUtil.skip(in, field.type);
				break;
			}
			in.readFieldEnd();
		}
		in.readStructEnd();
		validate();
	}

	
	@Override
	public void readJson(JSONObject in) throws ProtocolException {
		validate();

		try {
	// Keys absent from the JSON leave the current value in place, so reading into a note that
	// already holds values merges the two.
	if (in.has(NAME_FIELD.getName())) {
				this.name = in.optString(NAME_FIELD.getName());
	}
	if (in.has(CATEGORY_FIELD.getName())) {
				this.category = in.optString(CATEGORY_FIELD.getName());
	}
	if (in.has(NOTE_FIELD.getName())) {
				this.note = in.optString(NOTE_FIELD.getName());
	}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	public boolean hasName() {
		return this.name != null;
	}

	public boolean matches(LabeledNote that) {
		// A null argument gives false and skips every check, and the first differing field stops
		// the rest. Example: names "a" and "a" pass, then categories null and "x" fail at the
		// category step.
		boolean equalsSoFar = (that != null);
		boolean e1, e2;

		if (equalsSoFar) {
	e1 = this.hasName();
	e2 = that.hasName();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.name.equals(that.name)));
		}
		if (equalsSoFar) {
	e1 = this.hasCategory();
	e2 = that.hasCategory();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.category.equals(that.category)));
		}
		if (equalsSoFar) {
	e1 = this.hasNote();
	e2 = that.hasNote();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.note.equals(that.note)));
		}
		return equalsSoFar;
	}

	public boolean hasNote() {
		return this.note != null;
	}

	
	@Override
	public boolean equals(Object that) {
		if (that == null || !(that instanceof LabeledNote)) {
			return false;
		}
		return matches((LabeledNote)that);
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public void validate() {
	}

	

}

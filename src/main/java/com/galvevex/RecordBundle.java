/*
 * Groups nine nested records and one string and carries them through the same two encodings as its
 * parts: a binary struct via Protocol and a JSONObject with one key per FieldDesc name. write and
 * writeJson wrap each non-null member in a field or a child JSONObject and let the member encode
 * itself inside it. read and readJson build a fresh member object for each field present and let
 * it parse itself from the same stream or from the child object. matches walks the ten fields in
 * id order with null meaning absent, and equals delegates to it.
 */
package com.galvevex;

import org.json.JSONObject;

public class RecordBundle implements Codable {

	private static final StructDesc STRUCT_DESC = new StructDesc("");
	
	// type code 12 marks a struct field, 11 a string field
	public static final FieldDesc PROFILE_FIELD = new FieldDesc("F0E612DCDBF11AAAA70E26429B214432", (byte) 12, (short)1, Defaults.get());

	public static final FieldDesc SETTINGS_FIELD = new FieldDesc("A0C1ABBCCAEAEE2C9FD6C77291D069D5", (byte) 12, (short)2, Defaults.get());

	public static final FieldDesc CONTACTS_FIELD = new FieldDesc("05EA28E7FBB240D56F2ECB225B94D80F", (byte) 12, (short)3, Defaults.get());

	public static final FieldDesc LOCATION_FIELD = new FieldDesc("4CB7B4AFECCB1160D6C0FE162D4A2CC6", (byte) 12, (short)4, Defaults.get());

	public static final FieldDesc PRIMARY_FIELD = new FieldDesc("F329C0A2BE43A2E6638ED63CD886B22D", (byte) 12, (short)5, Defaults.get());

	public static final FieldDesc SECONDARY_FIELD = new FieldDesc("AFDBF5DE2754D5815816CF6D3369C30F", (byte) 12, (short)6, Defaults.get());

	public static final FieldDesc META_FIELD = new FieldDesc("E76F8ACC700AFF08A25AEC27FB088F39", (byte) 12, (short)7, Defaults.get());

	public static final FieldDesc STATS_FIELD = new FieldDesc("E44A5FE4951EDAE8DB632746D72CDB41", (byte) 12, (short)8, Defaults.get());

	public static final FieldDesc ALIAS_FIELD = new FieldDesc("B684C90AEF411E82F669192EAB387E5E", (byte) 12, (short)9, Defaults.get());

	/**
	 * This is the only string field, with type 11, so read decodes it with readString instead of
	 * building a nested object.
	 */
	public static final FieldDesc LABEL_FIELD = new FieldDesc("5AA30D13E6C52FEB976C805A02FD8EA1", (byte) 11, (short)10, Defaults.get());
	
	/**
	 * Members stay null until read or readJson finds their field. primary and secondary share the
	 * TaggedPair type and differ only by id, 5 versus 6.
	 */
	private BookRecord profile;
	private ToggleSetting settings;
	private Description contacts;
	private Credential location;
	private TaggedPair primary;
	private TaggedPair secondary;
	private Account meta;
	private AccountBundle stats;
	private LabeledNote alias;
	private String label;
	
	
	
	public boolean hasStats() {
		return this.stats != null;
	}

	/**
	 * Returns the held member itself, so changes made through it show up in later writes and
	 * comparisons.
	 */
	public ToggleSetting getSettings() {
		return this.settings;
	}

	
	@Override
	public void write(Protocol out) throws ProtocolException {
		validate();

		// Each member's write runs between writeFieldBegin and writeFieldEnd, so its whole nested
		// encoding sits inside that one field. Output follows ids 1 to 10 and leaves out null
		// members.
		out.writeStructBegin(STRUCT_DESC);
	if (this.profile != null) {
		out.writeFieldBegin(PROFILE_FIELD);
		this.profile.write(out);
		out.writeFieldEnd();
	}
	if (this.settings != null) {
		out.writeFieldBegin(SETTINGS_FIELD);
		this.settings.write(out);
		out.writeFieldEnd();
	}
	if (this.contacts != null) {
		out.writeFieldBegin(CONTACTS_FIELD);
		this.contacts.write(out);
		out.writeFieldEnd();
	}
	if (this.location != null) {
		out.writeFieldBegin(LOCATION_FIELD);
		this.location.write(out);
		out.writeFieldEnd();
	}
	if (this.primary != null) {
		out.writeFieldBegin(PRIMARY_FIELD);
		this.primary.write(out);
		out.writeFieldEnd();
	}
	if (this.secondary != null) {
		out.writeFieldBegin(SECONDARY_FIELD);
		this.secondary.write(out);
		out.writeFieldEnd();
	}
	if (this.meta != null) {
		out.writeFieldBegin(META_FIELD);
		this.meta.write(out);
		out.writeFieldEnd();
	}
	if (this.stats != null) {
		out.writeFieldBegin(STATS_FIELD);
		this.stats.write(out);
		out.writeFieldEnd();
	}
	if (this.alias != null) {
		out.writeFieldBegin(ALIAS_FIELD);
		this.alias.write(out);
		out.writeFieldEnd();
	}
	if (this.label != null) {
		out.writeFieldBegin(LABEL_FIELD);
		out.writeString(this.label);
		out.writeFieldEnd();
	}
		// The bundle's own stop marker and struct end follow the last member; the stop marker is
		// what ends the loop in read.
		out.writeFieldStop();
		out.writeStructEnd();
	}

	@Override
	public void writeJson(JSONObject out) throws ProtocolException {
		validate();

		try {
	if (this.profile != null) {
		// Each member fills a fresh child object, which is then stored under the field name. This
		// gives the nested JSON that readJson unpacks with optJSONObject.
		JSONObject obj = new JSONObject();
		this.profile.writeJson(obj);

		out.put(PROFILE_FIELD.getName(), obj);
	}
	if (this.settings != null) {
		JSONObject obj = new JSONObject();
		this.settings.writeJson(obj);

		out.put(SETTINGS_FIELD.getName(), obj);
	}
	if (this.contacts != null) {
		JSONObject obj = new JSONObject();
		this.contacts.writeJson(obj);

		out.put(CONTACTS_FIELD.getName(), obj);
	}
	if (this.location != null) {
		JSONObject obj = new JSONObject();
		this.location.writeJson(obj);

		out.put(LOCATION_FIELD.getName(), obj);
	}
	if (this.primary != null) {
		JSONObject obj = new JSONObject();
		this.primary.writeJson(obj);

		out.put(PRIMARY_FIELD.getName(), obj);
	}
	if (this.secondary != null) {
		JSONObject obj = new JSONObject();
		this.secondary.writeJson(obj);

		out.put(SECONDARY_FIELD.getName(), obj);
	}
	if (this.meta != null) {
		JSONObject obj = new JSONObject();
		this.meta.writeJson(obj);

		out.put(META_FIELD.getName(), obj);
	}
	if (this.stats != null) {
		JSONObject obj = new JSONObject();
		this.stats.writeJson(obj);

		out.put(STATS_FIELD.getName(), obj);
	}
	if (this.alias != null) {
		JSONObject obj = new JSONObject();
		this.alias.writeJson(obj);

		out.put(ALIAS_FIELD.getName(), obj);
	}
	if (this.label != null) {
		String obj = this.label;

		out.put(LABEL_FIELD.getName(), obj);
	}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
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
		// A field of the expected type replaces the member with a new object before parsing, so a
		// repeated id keeps only the last copy. A wrong type is skipped, and any member already
		// held stays.
		switch(field.id) {
		case 1: 
				if (field.type == 12) {
					this.profile = new BookRecord();
					// The new member parses its own nested struct from the same stream before this
					// bundle's readFieldEnd runs.
					this.profile.read(in);
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 2: 
				if (field.type == 12) {
					this.settings = new ToggleSetting();
					this.settings.read(in);
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 3: 
				if (field.type == 12) {
					this.contacts = new Description();
					this.contacts.read(in);
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 4: 
				if (field.type == 12) {
					this.location = new Credential();
					this.location.read(in);
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 5: 
				if (field.type == 12) {
					this.primary = new TaggedPair();
					this.primary.read(in);
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 6: 
				if (field.type == 12) {
					this.secondary = new TaggedPair();
					this.secondary.read(in);
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 7: 
				if (field.type == 12) {
					this.meta = new Account();
					this.meta.read(in);
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 8: 
				if (field.type == 12) {
					this.stats = new AccountBundle();
					this.stats.read(in);
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 9: 
				if (field.type == 12) {
					this.alias = new LabeledNote();
					this.alias.read(in);
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			case 10: 
				if (field.type == 11) {
					this.label = in.readString();
				} else {
					ProtocolUtil.skip(in, field.type);
				}
				break;
			default: 
				// Ids outside 1 to 10 are passed to skip, so reading carries on with the next
				// field.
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
	// Only keys that are present are read. A present key replaces the member with a freshly read
	// object, while absent keys leave existing members untouched.
	if (in.has(PROFILE_FIELD.getName())) {
		this.profile = new BookRecord();
		this.profile.readJson(in.optJSONObject(PROFILE_FIELD.getName()));
	}
	if (in.has(SETTINGS_FIELD.getName())) {
		this.settings = new ToggleSetting();
		this.settings.readJson(in.optJSONObject(SETTINGS_FIELD.getName()));
	}
	if (in.has(CONTACTS_FIELD.getName())) {
		this.contacts = new Description();
		this.contacts.readJson(in.optJSONObject(CONTACTS_FIELD.getName()));
	}
	if (in.has(LOCATION_FIELD.getName())) {
		this.location = new Credential();
		this.location.readJson(in.optJSONObject(LOCATION_FIELD.getName()));
	}
	if (in.has(PRIMARY_FIELD.getName())) {
		this.primary = new TaggedPair();
		this.primary.readJson(in.optJSONObject(PRIMARY_FIELD.getName()));
	}
	if (in.has(SECONDARY_FIELD.getName())) {
		this.secondary = new TaggedPair();
		this.secondary.readJson(in.optJSONObject(SECONDARY_FIELD.getName()));
	}
	if (in.has(META_FIELD.getName())) {
		this.meta = new Account();
		this.meta.readJson(in.optJSONObject(META_FIELD.getName()));
	}
	if (in.has(STATS_FIELD.getName())) {
		this.stats = new AccountBundle();
		this.stats.readJson(in.optJSONObject(STATS_FIELD.getName()));
	}
	if (in.has(ALIAS_FIELD.getName())) {
		this.alias = new LabeledNote();
		this.alias.readJson(in.optJSONObject(ALIAS_FIELD.getName()));
	}
	if (in.has(LABEL_FIELD.getName())) {
				// label is stored as a plain string, not a child object, so optString reads it
				// directly.
				this.label = in.optString(LABEL_FIELD.getName());
	}
		} catch (Exception e) {
			throw new ProtocolException(e);
		}
	}

	public boolean hasProfile() {
		return this.profile != null;
	}
	public boolean matches(RecordBundle that) {
		// profile, settings, contacts, location, meta and stats are compared with their own
		// isEqualTo, the two TaggedPair members and alias with matches, and label with
		// String.equals. Checking stops at the first mismatch. Example: two bundles with equal
		// profiles where only one has settings give false at the second step, and the other eight
		// fields are never looked at.
		boolean equalsSoFar = (that != null);
		boolean e1, e2;

		if (equalsSoFar) {
	e1 = this.hasProfile();
	e2 = that.hasProfile();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.profile.isEqualTo(that.profile)));
		}
		if (equalsSoFar) {
	e1 = this.hasSettings();
	e2 = that.hasSettings();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.settings.isEqualTo(that.settings)));
		}
		if (equalsSoFar) {
	e1 = this.hasContacts();
	e2 = that.hasContacts();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.contacts.isEqualTo(that.contacts)));
		}
		if (equalsSoFar) {
	e1 = this.hasLocation();
	e2 = that.hasLocation();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.location.isEqualTo(that.location)));
		}
		if (equalsSoFar) {
	e1 = this.hasPrimary();
	e2 = that.hasPrimary();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.primary.matches(that.primary)));
		}
		if (equalsSoFar) {
	e1 = this.hasSecondary();
	e2 = that.hasSecondary();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.secondary.matches(that.secondary)));
		}
		if (equalsSoFar) {
	e1 = this.hasMeta();
	e2 = that.hasMeta();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.meta.isEqualTo(that.meta)));
		}
		if (equalsSoFar) {
	e1 = this.hasStats();
	e2 = that.hasStats();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.stats.isEqualTo(that.stats)));
		}
		if (equalsSoFar) {
	e1 = this.hasAlias();
	e2 = that.hasAlias();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.alias.matches(that.alias)));
		}
		if (equalsSoFar) {
	e1 = this.hasLabel();
	e2 = that.hasLabel();
	equalsSoFar = ((!e1 && !e2) || (e1 && e2 && this.label.equals(that.label)));
		}
		return equalsSoFar;
	}

	public TaggedPair getSecondary() {
		return this.secondary;
	}

	public boolean hasLabel() {
		return this.label != null;
	}

	public Account getMeta() {
		return this.meta;
	}

	public boolean hasAlias() {
		return this.alias != null;
	}

	public boolean hasSettings() {
		return this.settings != null;
	}

	public boolean hasLocation() {
		return this.location != null;
	}

	public boolean hasContacts() {
		return this.contacts != null;
	}

	
	@Override
	public boolean equals(Object that) {
		// Instances of subclasses pass the instanceof test and are compared on these ten fields
		// only.
		if (that == null || !(that instanceof RecordBundle)) {
			return false;
		}
		return matches((RecordBundle)that);
	}

	@Override
	public int hashCode() {
		// A constant keeps hashCode consistent with equals, whatever the members hold.
		return 0;
	}

	public boolean hasMeta() {
		return this.meta != null;
	}

	public boolean hasPrimary() {
		return this.primary != null;
	}

	public boolean hasSecondary() {
		return this.secondary != null;
	}

	public TaggedPair getPrimary() {
		return this.primary;
	}

	public Description getContacts() {
		return this.contacts;
	}

	public void validate() {
	}

	

}

/*
 * Holds one ad configuration record and converts it to and from two forms: a binary field stream
 * through Protocol, where each value is tagged with the id and wire type from its FieldDesc, and a
 * JSONObject keyed by each FieldDesc's getName. write and read must agree on those ids and types,
 * and writeJson and readJson must agree on the names. Primitive fields always travel, while
 * string, tag-list and extras fields travel only when non-null. Null is how absence is represented
 * throughout, including in the has methods, the copy constructor and sameAs. read and readJson
 * also record in flags which primitive fields arrived.
 */
package com.galvevex;

import java.util.Enumeration;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig implements Codable {
	/**
	 * Struct descriptor with an empty name, passed to writeStructBegin as the outer wrapper around
	 * all fields.
	 */
	private static final StructDesc rootKey = new StructDesc("");

	/**
	 * The byte is the wire type read checks before reading: 2 pairs with readBool, 11 with
	 * readString, 10 with readI64, 8 with readI32, 15 with a list and 12 with a nested struct. The
	 * short is the id read switches on. If either changes here without the matching case,
	 * read skips the field.
	 */
	public static final FieldDesc enabledKey = new FieldDesc("62BB9B583F40F80DB31B67757AAFFFBC", (byte)2, (short)1, Defaults.get());
	/**
	 * getName on this and each following descriptor supplies the JSON key in writeJson and
	 * readJson, so both methods must use the same descriptor for a field.
	 */
	public static final FieldDesc nameKey = new FieldDesc("35D46A9CF723CCEB7D32AC5A2C5C57C4", (byte)11, (short)2, Defaults.get());
	public static final FieldDesc urlKey = new FieldDesc("69047A31B279CD04B050F408C82C6F3C", (byte)11, (short)3, Defaults.get());
	public static final FieldDesc tokenKey = new FieldDesc("3E4CEE26C0203695026B767CCED1F8C5", (byte)11, (short)4, Defaults.get());
	public static final FieldDesc timestampKey = new FieldDesc("E3970A17DC13C9C0A2F20AF98330352B", (byte)10, (short)5, Defaults.get());
	public static final FieldDesc limitKey = new FieldDesc("7BB0E533DB42B826CE2CFFEE491AB646", (byte)8, (short)6, Defaults.get());
	public static final FieldDesc priorityKey = new FieldDesc("46DE38579E3ABDAEF175FED5F2774D97", (byte)8, (short)7, Defaults.get());
	public static final FieldDesc retriesKey = new FieldDesc("BC0E301F7E90037F0D14550C462FCA95", (byte)8, (short)8, Defaults.get());
	public static final FieldDesc sizeKey = new FieldDesc("8F1CD791A2BC9877DDC6D7636CA5B655", (byte)8, (short)9, Defaults.get());
	public static final FieldDesc activeKey = new FieldDesc("D9217E3CC28C25763DE001E0C340C4DF", (byte)2, (short)10, Defaults.get());
	public static final FieldDesc titleKey = new FieldDesc("6E59BA9D25F8B010255E884CE8E879EF", (byte)11, (short)11, Defaults.get());
	/**
	 * List of strings; write puts element type 11 in the list header.
	 */
	public static final FieldDesc tagsKey = new FieldDesc("10CFED5AF9FBD31B0EE2F0FEA36C2390", (byte)15, (short)12, Defaults.get());
	/**
	 * Ids jump from 12 to 20 and from 28 to 40; read matches these exact values.
	 */
	public static final FieldDesc placementKey = new FieldDesc("EF83CDBD2F0259675418671BAC3544A1", (byte)11, (short)20, Defaults.get());
	public static final FieldDesc regionKey = new FieldDesc("7AD4B5C7E1E95F3FDD5A5676293CA410", (byte)11, (short)21, Defaults.get());
	public static final FieldDesc categoryKey = new FieldDesc("4C9658740A7E6C287AF354EABC126FA2", (byte)11, (short)22, Defaults.get());
	public static final FieldDesc labelKey = new FieldDesc("88B5A6E0D682DF43D5FE1E948850B17D", (byte)11, (short)23, Defaults.get());
	public static final FieldDesc descriptionKey = new FieldDesc("A3C13A9E0861F68E881420E681E00EC5", (byte)11, (short)24, Defaults.get());
	public static final FieldDesc authorKey = new FieldDesc("FA5CA8E68024028C96CA5E3C0C511647", (byte)11, (short)25, Defaults.get());
	public static final FieldDesc subtitleKey = new FieldDesc("9054340754FC2EBA8E0603548C5033CE", (byte)11, (short)26, Defaults.get());
	public static final FieldDesc footerKey = new FieldDesc("2FB8BE930AF3D400B83A7DD1EDFA8821", (byte)11, (short)27, Defaults.get());
	public static final FieldDesc extrasKey = new FieldDesc("0DC0F7671BD6358E00ECBE3DDA69EF44", (byte)12, (short)28, Defaults.get());
	/**
	 * Highest id; since write goes in ascending order, payload is always the last field before the
	 * stop marker.
	 */
	public static final FieldDesc payloadKey = new FieldDesc("B31CD743F73D2EE0C03C878ED3CF22A1736E8F6C0192A86790EB86AC0DCFCD6B", (byte)11, (short)40, Defaults.get());


	/** Which primitive fields were explicitly set while reading */
	private boolean flags[] = new boolean[7];

	/**
	 * Defaults to true and is written on every write, so a stream from this class always carries
	 * it.
	 */
	private boolean enabled;

	private String name;

	private String url;

	private String token;

	/**
	 * Defaults to -1 and is always written as a 64-bit value; only readI64 under wire type 10
	 * fills it.
	 */
	private long timestamp;

	private int limit;

	private int priority;

	private int retries;

	private int size;

	private boolean active;

	private String title;

	/**
	 * Holds String elements; null means no tags and suppresses the field, while an empty Vector is
	 * still written as a list of size 0.
	 */
	private Vector tags;

	private String placement;

	private String region;

	private String category;

	private String label;

	private String description;

	private String author;

	private String subtitle;

	private String footer;

	/**
	 * Nested struct with its own write, read, writeJson, readJson and isSameAs; null means absent.
	 */
	private ItemFlags extras;

	private String payload;

	/**
	 * Sets the primitive defaults; every string, tags and extras stay null, so a fresh instance
	 * writes only the seven primitive fields, and all seven flags start false.
	 */
	public AdConfig() {
		enabled = true;
		timestamp = -1;
		limit = 10;
		priority = 1;
		retries = 0;
		size = 0;
		active = true;
	}

	/**
	 * Copies field by field: flags and primitives by value, strings by reference, and tags and
	 * extras into new objects so later changes to either instance's list or extras do not reach
	 * the other. A null source throws NullPointerException at the flags copy.
	 */
	public AdConfig(AdConfig source) {
		System.arraycopy(source.flags, 0, flags, 0, source.flags.length);
		enabled = source.enabled;
		if (source.hasName()) name = source.name;
		if (source.hasUrl()) url = source.url;
		if (source.hasToken()) token = source.token;
		timestamp = source.timestamp;
		limit = source.limit;
		priority = source.priority;
		retries = source.retries;
		size = source.size;
		active = source.active;
		if (source.hasTitle()) title = source.title;
		if (source.hasTags()) {
			// Each element is cast to String, so a non-String element placed in the source Vector
			// throws ClassCastException here.
			Vector copyTo = new Vector();
			for (Enumeration e = source.tags.elements(); e.hasMoreElements();) {
				copyTo.addElement(((String)e.nextElement()));
			}
			this.tags = copyTo;
		}
		if (source.hasPlacement()) placement = source.placement;
		if (source.hasRegion()) region = source.region;
		if (source.hasCategory()) category = source.category;
		if (source.hasLabel()) label = source.label;
		if (source.hasDescription()) description = source.description;
		if (source.hasAuthor()) author = source.author;
		if (source.hasSubtitle()) subtitle = source.subtitle;
		if (source.hasFooter()) footer = source.footer;
		if (source.hasExtras()) extras = new ItemFlags(source.extras);
		if (source.hasPayload()) payload = source.payload;
	}

	/**
	 * Like every has method here, presence means non-null; an empty string still counts as
	 * present.
	 */
	public boolean hasPayload() {
		return payload != null;
	}

	/**
	 * Empty hook. It runs at the start of write, writeJson and readJson and at the end of read,
	 * so an override affects all four.
	 */
	public void onBeforeSerialize() {}

	public boolean isActive() {
		return active;
	}
	public boolean hasTags() {
		return this.tags != null;
	}
	/**
	 * Writes fields in ascending id order and ends with a field stop, the type-0 marker read
	 * loops until.
	 */
	@Override
	public void write(Protocol _ostream) throws ProtocolException {
		// The hook runs before anything is written, so changes it makes to fields appear in the
		// output.
		onBeforeSerialize();
		_ostream.writeStructBegin(rootKey);

		// Primitive fields have no absent state and are written unconditionally; fields that can
		// be null are skipped when null.
		_ostream.writeFieldBegin(enabledKey);
		_ostream.writeBool(enabled);
		_ostream.writeFieldEnd();

		if (name != null) {
			_ostream.writeFieldBegin(nameKey);
			_ostream.writeString(name);
			_ostream.writeFieldEnd();
		}

		if (url != null) {
			_ostream.writeFieldBegin(urlKey);
			_ostream.writeString(url);
			_ostream.writeFieldEnd();
		}

		if (token != null) {
			_ostream.writeFieldBegin(tokenKey);
			_ostream.writeString(token);
			_ostream.writeFieldEnd();
		}

		_ostream.writeFieldBegin(timestampKey);
		_ostream.writeI64(timestamp);
		_ostream.writeFieldEnd();

		_ostream.writeFieldBegin(limitKey);
		_ostream.writeI32(limit);
		_ostream.writeFieldEnd();

		_ostream.writeFieldBegin(priorityKey);
		_ostream.writeI32(priority);
		_ostream.writeFieldEnd();

		_ostream.writeFieldBegin(retriesKey);
		_ostream.writeI32(retries);
		_ostream.writeFieldEnd();

		_ostream.writeFieldBegin(sizeKey);
		_ostream.writeI32(size);
		_ostream.writeFieldEnd();

		_ostream.writeFieldBegin(activeKey);
		_ostream.writeBool(active);
		_ostream.writeFieldEnd();

		if (title != null) {
			_ostream.writeFieldBegin(titleKey);
			_ostream.writeString(title);
			_ostream.writeFieldEnd();
		}

		if (this.tags != null) {
			_ostream.writeFieldBegin(tagsKey);
			// The header count comes from size() and must equal the number of strings written
			// next, because read loops exactly that many times; element type 11 pairs with
			// readString.
			_ostream.writeListBegin(new ListHeader((byte)11, this.tags.size()));
			for (Enumeration e = this.tags.elements(); e.hasMoreElements();) {
				// Strings go out in Vector order, which read restores through addElement.
				_ostream.writeString((String)e.nextElement());
			}
			_ostream.writeListEnd();
			_ostream.writeFieldEnd();
		}

		if (placement != null) {
			_ostream.writeFieldBegin(placementKey);
			_ostream.writeString(placement);
			_ostream.writeFieldEnd();
		}

		if (region != null) {
			_ostream.writeFieldBegin(regionKey);
			_ostream.writeString(region);
			_ostream.writeFieldEnd();
		}

		if (category != null) {
			_ostream.writeFieldBegin(categoryKey);
			_ostream.writeString(category);
			_ostream.writeFieldEnd();
		}

		if (label != null) {
			_ostream.writeFieldBegin(labelKey);
			_ostream.writeString(label);
			_ostream.writeFieldEnd();
		}

		if (description != null) {
			_ostream.writeFieldBegin(descriptionKey);
			_ostream.writeString(description);
			_ostream.writeFieldEnd();
		}

		if (author != null) {
			_ostream.writeFieldBegin(authorKey);
			_ostream.writeString(author);
			_ostream.writeFieldEnd();
		}

		if (subtitle != null) {
			_ostream.writeFieldBegin(subtitleKey);
			_ostream.writeString(subtitle);
			_ostream.writeFieldEnd();
		}

		if (footer != null) {
			_ostream.writeFieldBegin(footerKey);
			_ostream.writeString(footer);
			_ostream.writeFieldEnd();
		}

		if (extras != null) {
			_ostream.writeFieldBegin(extrasKey);
			// extras writes its own nested struct, which read reaches under id 28 with wire type
			// 12.
			extras.write(_ostream);
			_ostream.writeFieldEnd();
		}

		if (payload != null) {
			_ostream.writeFieldBegin(payloadKey);
			_ostream.writeString(payload);
			_ostream.writeFieldEnd();
		}

		// Without the stop, read keeps reading past the end of this struct.
		_ostream.writeFieldStop();
		_ostream.writeStructEnd();
	}
	@Override
	public void writeJson(JSONObject jsonObject) throws ProtocolException {
		onBeforeSerialize();
		try {
			String fn;
			JSONArray a;
			JSONObject jo;

			Boolean value_1 = Boolean.valueOf(enabled);
			fn = enabledKey.getName();
			// Primitives go in even when they still hold constructor defaults, so readJson of this
			// output sets all seven flags.
			jsonObject.put(fn, value_1);

			if (name != null) {
				String value_2 = name;
				fn = nameKey.getName();
				jsonObject.put(fn, value_2);
			}

			if (url != null) {
				String value_3 = url;
				fn = urlKey.getName();
				jsonObject.put(fn, value_3);
			}

			if (token != null) {
				String value_4 = token;
				fn = tokenKey.getName();
				jsonObject.put(fn, value_4);
			}

			Long value_5 = Long.valueOf(timestamp);
			fn = timestampKey.getName();
			jsonObject.put(fn, value_5);

			Integer value_6 = Integer.valueOf(limit);
			fn = limitKey.getName();
			jsonObject.put(fn, value_6);

			Integer value_7 = Integer.valueOf(priority);
			fn = priorityKey.getName();
			jsonObject.put(fn, value_7);

			Integer value_8 = Integer.valueOf(retries);
			fn = retriesKey.getName();
			jsonObject.put(fn, value_8);

			Integer value_9 = Integer.valueOf(size);
			fn = sizeKey.getName();
			jsonObject.put(fn, value_9);

			Boolean value_10 = Boolean.valueOf(active);
			fn = activeKey.getName();
			jsonObject.put(fn, value_10);

			if (title != null) {
				String value_11 = title;
				fn = titleKey.getName();
				jsonObject.put(fn, value_11);
			}

			if (this.tags != null) {
				// Tags become a JSONArray in Vector order; the cast throws ClassCastException,
				// wrapped below, if an element is not a String.
				a = new JSONArray();
				for (Enumeration e = this.tags.elements(); e.hasMoreElements();) {
					a.put((String)e.nextElement());
				}
				fn = tagsKey.getName();
				jsonObject.put(fn, a);
			}

			if (placement != null) {
				String value_13 = placement;
				fn = placementKey.getName();
				jsonObject.put(fn, value_13);
			}

			if (region != null) {
				String value_14 = region;
				fn = regionKey.getName();
				jsonObject.put(fn, value_14);
			}

			if (category != null) {
				String value_15 = category;
				fn = categoryKey.getName();
				jsonObject.put(fn, value_15);
			}

			if (label != null) {
				String value_16 = label;
				fn = labelKey.getName();
				jsonObject.put(fn, value_16);
			}

			if (description != null) {
				String value_17 = description;
				fn = descriptionKey.getName();
				jsonObject.put(fn, value_17);
			}

			if (author != null) {
				String value_18 = author;
				fn = authorKey.getName();
				jsonObject.put(fn, value_18);
			}

			if (subtitle != null) {
				String value_19 = subtitle;
				fn = subtitleKey.getName();
				jsonObject.put(fn, value_19);
			}

			if (footer != null) {
				String value_20 = footer;
				fn = footerKey.getName();
				jsonObject.put(fn, value_20);
			}

			if (extras != null) {
				// extras fills a fresh JSONObject, which is then nested under its own key.
				jo = new JSONObject();
				extras.writeJson(jo);
				fn = extrasKey.getName();
				jsonObject.put(fn, jo);
			}

			if (payload != null) {
				String value_22 = payload;
				fn = payloadKey.getName();
				jsonObject.put(fn, value_22);
			}
		} catch (Exception _x) {
			throw new ProtocolException(_x);
		}
	}

	/**
	 * flags index per field: 0 enabled, 1 timestamp, 2 limit, 3 priority, 4 retries, 5 size, 6
	 * active; each setter writes only its own slot, and the copy constructor copies all seven.
	 */
	public void setTimestampSet(boolean v) {
		flags[1] = v;
	}


	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Same result as the copy constructor, including the separate tags Vector and extras object.
	 */
	public AdConfig copy() {
		return new AdConfig(this);
	}
	@Override
	public void read(Protocol _istream) throws ProtocolException {
		FieldDesc _field;

		_istream.readStructBegin();
		while (true) {
			_field = _istream.readFieldBegin();
			// Type 0 is the stop marker write emits. It carries no value, so readFieldEnd is not
			// called for it.
			if(_field.type == 0) { break; }

			switch (_field.id) {

				case 1: {
					if (_field.type == 2) {
						enabled = _istream.readBool();
						// Only primitive fields mark flags; string, list and struct fields show
						// presence by being non-null instead.
						setEnabledSet(true);
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 2: {
					if (_field.type == 11) {
						name = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 3: {
					if (_field.type == 11) {
						url = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 4: {
					if (_field.type == 11) {
						token = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 5: {
					if (_field.type == 10) {
						timestamp = _istream.readI64();
						setTimestampSet(true);
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 6: {
					if (_field.type == 8) {
						// Example: a field with id 6 but type 10 fails the check and is skipped,
						// and limit keeps its earlier value, such as the default 10.
						limit = _istream.readI32();
						setLimitSet(true);
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 7: {
					if (_field.type == 8) {
						priority = _istream.readI32();
						setPrioritySet(true);
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 8: {
					if (_field.type == 8) {
						retries = _istream.readI32();
						setRetriesSet(true);
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 9: {
					if (_field.type == 8) {
						size = _istream.readI32();
						setSizeSet(true);
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 10: {
					if (_field.type == 2) {
						active = _istream.readBool();
						setActiveSet(true);
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 11: {
					if (_field.type == 11) {
						title = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 12: {
					if (_field.type == 15) {
						// The header's size sets both the Vector capacity and the exact number of
						// readString calls; the new Vector replaces any earlier tags.
						ListHeader _list = _istream.readListBegin();
						this.tags = new Vector(_list.size);
						for (int _i = 0; _i < _list.size; _i++) {
							String value_ = _istream.readString();
							this.tags.addElement(value_);
						}
						_istream.readListEnd();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 20: {
					if (_field.type == 11) {
						placement = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 21: {
					if (_field.type == 11) {
						region = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 22: {
					if (_field.type == 11) {
						category = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 23: {
					if (_field.type == 11) {
						label = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 24: {
					if (_field.type == 11) {
						description = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 25: {
					if (_field.type == 11) {
						author = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 26: {
					if (_field.type == 11) {
						subtitle = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 27: {
					if (_field.type == 11) {
						footer = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 28: {
					if (_field.type == 12) {
						// A new ItemFlags replaces any previous extras before the nested struct is
						// read into it.
						extras = new ItemFlags();
						extras.read(_istream);
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				case 40: {
					if (_field.type == 11) {
						payload = _istream.readString();
					} else {
						ProtocolUtil.skip(_istream, _field.type);
					}
					break;
				}
				// Ids not listed, such as 13 to 19 and 29 to 39, land here and are skipped by
				// their wire type.
				default:
					ProtocolUtil.skip(_istream, _field.type);
			}
			// Runs for every non-stop field, whether it was read or skipped, keeping header and
			// end calls paired.
			_istream.readFieldEnd();
		}
		_istream.readStructEnd();
		// Unlike the other three methods, the hook runs here after all fields are in place.
		onBeforeSerialize();
	}
	@Override
	public void readJson(JSONObject jsonObject) throws ProtocolException {
		onBeforeSerialize();
		try {
			String fn;
			JSONArray a;
			JSONObject jo;

			if (jsonObject.has(fn = enabledKey.getName())) {
				enabled = jsonObject.optBoolean(fn);
				setEnabledSet(true);
			}

			if (jsonObject.has(fn = nameKey.getName())) {
				name = jsonObject.optString(fn);
			}

			if (jsonObject.has(fn = urlKey.getName())) {
				url = jsonObject.optString(fn);
			}

			if (jsonObject.has(fn = tokenKey.getName())) {
				token = jsonObject.optString(fn);
			}

			if (jsonObject.has(fn = timestampKey.getName())) {
				timestamp = jsonObject.optLong(fn);
				// optLong keeps values beyond the int range, matching the 64-bit timestamp that
				// write emits.
				setTimestampSet(true);
			}

			if (jsonObject.has(fn = limitKey.getName())) {
				limit = jsonObject.optInt(fn);
				setLimitSet(true);
			}

			if (jsonObject.has(fn = priorityKey.getName())) {
				priority = jsonObject.optInt(fn);
				setPrioritySet(true);
			}

			if (jsonObject.has(fn = retriesKey.getName())) {
				retries = jsonObject.optInt(fn);
				setRetriesSet(true);
			}

			if (jsonObject.has(fn = sizeKey.getName())) {
				size = jsonObject.optInt(fn);
				setSizeSet(true);
			}

			if (jsonObject.has(fn = activeKey.getName())) {
				active = jsonObject.optBoolean(fn);
				setActiveSet(true);
			}

			if (jsonObject.has(fn = titleKey.getName())) {
				title = jsonObject.optString(fn);
			}

			if (jsonObject.has(fn = tagsKey.getName())) {
				// optJSONArray gives null when the value is not an array; a.length() then throws
				// NullPointerException, which the catch wraps in ProtocolException.
				a = jsonObject.optJSONArray(fn);
				this.tags = new Vector(a.length());
				for (int i = 0; i < a.length(); i++) {
					String value = a.optString(i);
					this.tags.addElement(value);
				}
			}

			if (jsonObject.has(fn = placementKey.getName())) {
				placement = jsonObject.optString(fn);
			}

			if (jsonObject.has(fn = regionKey.getName())) {
				region = jsonObject.optString(fn);
			}

			if (jsonObject.has(fn = categoryKey.getName())) {
				category = jsonObject.optString(fn);
			}

			if (jsonObject.has(fn = labelKey.getName())) {
				label = jsonObject.optString(fn);
			}

			if (jsonObject.has(fn = descriptionKey.getName())) {
				description = jsonObject.optString(fn);
			}

			if (jsonObject.has(fn = authorKey.getName())) {
				author = jsonObject.optString(fn);
			}

			if (jsonObject.has(fn = subtitleKey.getName())) {
				subtitle = jsonObject.optString(fn);
			}

			if (jsonObject.has(fn = footerKey.getName())) {
				footer = jsonObject.optString(fn);
			}

			if (jsonObject.has(fn = extrasKey.getName())) {
				// extras is replaced with a new ItemFlags filled from the nested object found
				// under its key.
				extras = new ItemFlags();
				jo = jsonObject.optJSONObject(fn);
				extras.readJson(jo);
			}

			if (jsonObject.has(fn = payloadKey.getName())) {
				payload = jsonObject.optString(fn);
			}
		} catch (Exception _x) {
			throw new ProtocolException(_x);
		}
	}

	/**
	 * Slot 0 of flags; see setTimestampSet for the full index list.
	 */
	public void setEnabledSet(boolean v) {
		flags[0] = v;
	}


	/**
	 * Returns false for null. Otherwise compares enabled, then each nullable field, where two
	 * nulls match, one null fails, and two values compare with equals, or isSameAs for extras. It
	 * returns at the first group that differs, and flags take no part. Example: name null against
	 * name "x" gives false at the name block.
	 */
	public boolean sameAs(AdConfig that) {
		boolean result = false;
		if (that!=null) {
			result = true;

			if (this.enabled != that.enabled) {
				result = false;
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasName();
				boolean thatSet = that.hasName();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					// Once either side is set, only both set and equal passes; && stops before
					// equals when this.name is null.
					result = thisSet && thatSet && (this.name.equals(that.name));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasUrl();
				boolean thatSet = that.hasUrl();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.url.equals(that.url));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasToken();
				boolean thatSet = that.hasToken();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.token.equals(that.token));
				}
			}
			if (!result) { return result; }
			// The six remaining primitives are all compared before the single early return that
			// follows them.
			if (this.timestamp != that.timestamp) {
				result = false;
			}
			if (this.limit != that.limit) {
				result = false;
			}
			if (this.priority != that.priority) {
				result = false;
			}
			if (this.retries != that.retries) {
				result = false;
			}
			if (this.size != that.size) {
				result = false;
			}
			if (this.active != that.active) {
				result = false;
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasTitle();
				boolean thatSet = that.hasTitle();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.title.equals(that.title));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasTags();
				boolean thatSet = that.hasTags();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					// Vector.equals compares elements in order, so tags ["a", "b"] and ["b", "a"]
					// are not the same.
					result = thisSet && thatSet && (this.tags.equals(that.tags));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasPlacement();
				boolean thatSet = that.hasPlacement();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.placement.equals(that.placement));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasRegion();
				boolean thatSet = that.hasRegion();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.region.equals(that.region));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasCategory();
				boolean thatSet = that.hasCategory();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.category.equals(that.category));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasLabel();
				boolean thatSet = that.hasLabel();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.label.equals(that.label));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasDescription();
				boolean thatSet = that.hasDescription();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.description.equals(that.description));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasAuthor();
				boolean thatSet = that.hasAuthor();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.author.equals(that.author));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasSubtitle();
				boolean thatSet = that.hasSubtitle();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.subtitle.equals(that.subtitle));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasFooter();
				boolean thatSet = that.hasFooter();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.footer.equals(that.footer));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasExtras();
				boolean thatSet = that.hasExtras();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.extras.isSameAs(that.extras));
				}
			}
			if (!result) { return result; }
			{
				boolean thisSet = this.hasPayload();
				boolean thatSet = that.hasPayload();
				if (!thisSet && !thatSet) {
					// ok
				} else {
					result = thisSet && thatSet && (this.payload.equals(that.payload));
				}
			}
			if (!result) { return result; }
		}
		return result;
	}
	/**
	 * Returns the internal Vector itself, so changes by the caller change what write and writeJson
	 * emit.
	 */
	public Vector getTags() {
		return this.tags;
	}

	@Override
	public boolean equals(Object that) {
		// instanceof accepts subclasses, so a subclass instance with equal fields is equal to this
		// one.
		boolean result = (that!=null) && (that instanceof AdConfig);
		if (result) {
			result = sameAs((AdConfig)that);
		}
		return result;
	}
	@Override
	public int hashCode() {
		return 0;
	}
	public long getTimestamp() {
		return this.timestamp;
	}
	public boolean hasTitle() {
		return this.title != null;
	}
	public int getPriority() {
		return this.priority;
	}
	public String getTitle() {
		return this.title;
	}
	public String getName() {
		return this.name;
	}
	public void setLimitSet(boolean v) {
		flags[2] = v;
	}
	public void setSizeSet(boolean v) {
		flags[5] = v;
	}
	public boolean hasUrl() {
		return this.url != null;
	}
	public String getUrl() {
		return this.url;
	}
	public void setRetriesSet(boolean v) {
		flags[4] = v;
	}
	public String getPlacement() {
		return this.placement;
	}
	public boolean hasPlacement() {
		return this.placement != null;
	}
	public String getRegion() {
		return this.region;
	}
	public boolean hasRegion() {
		return this.region != null;
	}
	public String getCategory() {
		return this.category;
	}
	public boolean hasCategory() {
		return this.category != null;
	}
	public int getRetries() {
		return this.retries;
	}
	public String getLabel() {
		return this.label;
	}
	public boolean hasLabel() {
		return this.label != null;
	}
	public String getDescription() {
		return this.description;
	}
	public boolean hasDescription() {
		return this.description != null;
	}
	public String getAuthor() {
		return this.author;
	}
	public boolean hasAuthor() {
		return this.author != null;
	}
	public boolean hasSubtitle() {
		return this.subtitle != null;
	}
	public String getFooter() {
		return this.footer;
	}
	public boolean hasFooter() {
		return this.footer != null;
	}
	public boolean hasToken() {
		return this.token != null;
	}
	public int getLimit() {
		return this.limit;
	}
	/**
	 * Returns the internal object, not a copy.
	 */
	public ItemFlags getExtras() {
		return this.extras;
	}
	public String getToken() {
		return this.token;
	}
	public void setActiveSet(boolean v) {
		flags[6] = v;
	}
	public boolean hasName() {
		return this.name != null;
	}
	public void setPrioritySet(boolean v) {
		flags[3] = v;
	}
	/**
	 * Absent tags and an empty list both give 0.
	 */
	public int getTagCount() {
		int result = 0;
		if (this.tags == null) {
			result = 0;
		} else {
			result = this.tags.size();
		}
		return result;
	}
	public boolean hasExtras() {
		return this.extras != null;
	}
	public String getPayload() {
		return this.payload;
	}

}

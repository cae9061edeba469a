package com.galvevex;

import org.json.JSONObject;

/**
 * Record holding three optional string values.
 */
public class Description implements Codable{

	/**
	 * Default constructor.
	 */
	public Description(){
		// default constructor.
	}

	/**
	 * {@inheritDoc}
	 */
	public void read(Protocol iprot) throws ProtocolException{
		// Fields may arrive in any order. If an id repeats, the later value overwrites the earlier
		// one. Unknown ids and mismatched types are skipped, leaving the member unchanged.
		iprot.readStructBegin();
		while(true){
			FieldDesc field = iprot.readFieldBegin();
			// a field of type 0 ends the struct
			if(field.type == 0){
				break;
			}
			switch(field.id){
				// Each case label must equal the short id in the matching descriptor. If one
				// changes without the other, written fields read back into the wrong member or get
				// skipped.
				case 1:
					if(field.type == 11){
						label = iprot.readString();
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2:
					if(field.type == 11){
						summary = iprot.readString();
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3:
					if(field.type == 11){
						detail = iprot.readString();
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolUtil.skip(iprot, field.type);
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();
		// Runs after every field is read, so any check added to validate sees the decoded values.
		validate();
	}

	/**
	 * {@inheritDoc}
	 */
	public void write(Protocol oprot) throws ProtocolException{
		// Called before anything is written, so a throwing check leaves no partial struct.
		validate();
		oprot.writeStructBegin(STRUCT_DESC);
		// Null members are omitted. A reader that never sees an id leaves that member null, which
		// keeps the has methods accurate after a round trip.
		if(label != null){
			oprot.writeFieldBegin(LABEL_DESC);
			oprot.writeString(label);
			oprot.writeFieldEnd();
		}
		if(summary != null){
			oprot.writeFieldBegin(SUMMARY_DESC);
			oprot.writeString(summary);
			oprot.writeFieldEnd();
		}
		if(detail != null){
			oprot.writeFieldBegin(DETAIL_DESC);
			oprot.writeString(detail);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	/**
	 * Hook called around reading and writing; does nothing by default.
	 */
	public void validate(){
		// do nothing
	}

	/**
	 * @return the label.
	 */
	public String getLabel(){
		return label;
	}

	/**
	 * Return true if this Description has a initialized value
	 * for label, false otherwise.
	 *
	 * @return boolean indicating if label has been initialized.
	 */
	public boolean hasLabel(){
		return this.label != null;
	}

	/**
	 * @return the summary.
	 */
	public String getSummary(){
		return summary;
	}

	/**
	 * Return true if this Description has a initialized value
	 * for summary, false otherwise.
	 *
	 * @return boolean indicating if summary has been initialized.
	 */
	public boolean hasSummary(){
		return this.summary != null;
	}

	/**
	 * Return true if this Description has a initialized value
	 * for detail, false otherwise.
	 *
	 * @return boolean indicating if detail has been initialized.
	 */
	public boolean hasDetail(){
		return this.detail != null;
	}

	/**
	 * Method to compare the equality of the current Description for
	 * the provided Description.  All members are compared
	 * for equality.
	 *
	 * @return Boolean true if the objects are equal.
	 */
	public boolean isEqualTo(Description other) {
		if(other == null){
			return false;
		}

		boolean eq = true;
		boolean local = hasLabel();
		boolean remote = other.hasLabel();
		// Each member follows the same rule: both absent is equal, one absent returns false at
		// once, and both present compares the strings.
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && label.equals(other.label);
			else
				return false;
		}

		local = hasSummary();
		remote = other.hasSummary();
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && summary.equals(other.summary);
			else
				return false;
		}

		local = hasDetail();
		remote = other.hasDetail();
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && detail.equals(other.detail);
			else
				return false;
		}

		return eq;
	}

	/**
	 * Default equality comparison against another Description.
	 * @return boolean indicating if two objects are equal.
	 */
	@Override
	public boolean equals(Object val) {
		if (val == null || (!(val instanceof Description))) {
			return false;
		}
		else {
			return this.isEqualTo((Description) val);
		}
	}

	/**
	 * Generate a hash code value for the current object.
	 * @return integer value.
	 */
	public int hashCode(){
		// Constant so that equal objects always share a hash. A field-based hash must cover
		// exactly label, summary and detail.
		return 0;
	}

    /**
     * Read the fields from a JSON Object.
     */
	@Override
	public void readJson(JSONObject obj) throws ProtocolException{
		validate();
		// A key that is present but holds a non-string value is turned into text by optString, not
		// rejected.
		try{
			if(obj.has(this.LABEL_DESC.getName())){ 
				this.label = obj.optString(this.LABEL_DESC.getName()); 
			}
			if(obj.has(this.SUMMARY_DESC.getName())){ 
				this.summary = obj.optString(this.SUMMARY_DESC.getName()); 
			}
			if(obj.has(this.DETAIL_DESC.getName())){ 
				this.detail = obj.optString(this.DETAIL_DESC.getName()); 
			}
		}
		catch(Exception e){
			throw new ProtocolException(e);
		}
	}

    /**
     * Write the fields into a JSON Object.
     */
	@Override
	public void writeJson(JSONObject obj) throws ProtocolException{
		validate();
		try{
			// Keys are the descriptor names, the same ones readJson looks up, so JSON written here
			// reads back into the same members.
			if(label != null){
				String label = this.label;
				obj.put(LABEL_DESC.getName(), label);
			}
			if(summary != null){
				String summary = this.summary;
				obj.put(SUMMARY_DESC.getName(), summary);
			}
			if(detail != null){
				String detail = this.detail;
				obj.put(DETAIL_DESC.getName(), detail);
			}
		}
		catch(Exception e){
			throw new ProtocolException(e);
		}
	}

	private static final StructDesc STRUCT_DESC = new StructDesc("");
	public static final FieldDesc LABEL_DESC = new FieldDesc("A3C13A9E0861F68E881420E681E00EC5", (byte)11, (short)1, Defaults.get());
	public static final FieldDesc SUMMARY_DESC = new FieldDesc("2C351084BBAB0F100743287E20AE96C1", (byte)11, (short)2, Defaults.get());
	public static final FieldDesc DETAIL_DESC = new FieldDesc("9CA5BD355CD78A054881C4B0602B3842", (byte)11, (short)3, Defaults.get());
	private String label;
	private String summary;
	private String detail;
}

package com.galvevex;

import org.json.JSONObject;

/**
 * Record holding an optional label and a boolean flag.
 */
public class ToggleSetting implements Codable{

	/**
	 * Default constructor.
	 */
	public ToggleSetting(){
		// default constructor.
	}

	/**
	 * {@inheritDoc}
	 */
	public void read(Protocol iprot) throws ProtocolException{
		// Unknown ids and mismatched types are skipped, and the loop ends on the type 0 stop
		// field.
		iprot.readStructBegin();
		while(true){
			FieldDesc field = iprot.readFieldBegin();
			// a field of type 0 ends the struct
			if(field.type == 0){
				break;
			}
			switch(field.id){
				case 1:
					if(field.type == 11){
						label = iprot.readString();
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2:
					// enabled is a primitive and cannot be null, so markFlagSet records that the
					// input carried it. When absent, enabled stays false and the flag stays false.
					if(field.type == 2){
						enabled = (boolean)iprot.readBool();
						markFlagSet(true);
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
		validate();
	}

	/**
	 * {@inheritDoc}
	 */
	public void write(Protocol oprot) throws ProtocolException{
		// Runs before anything is written, so a throwing check leaves no partial struct.
		validate();
		oprot.writeStructBegin(STRUCT_DESC);
		if(label != null){
			oprot.writeFieldBegin(LABEL_DESC);
			oprot.writeString(label);
			oprot.writeFieldEnd();
		}
		// enabled is always written, even if never set, so every reader receives field 2 and marks
		// its flag.
		oprot.writeFieldBegin(ENABLED_DESC);
		oprot.writeBool(enabled);
		oprot.writeFieldEnd();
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
	 * Return true if this ToggleSetting has a initialized value
	 * for label, false otherwise.
	 *
	 * @return boolean indicating if label has been initialized.
	 */
	public boolean hasLabel(){
		return this.label != null;
	}

	/**
	 * Method to compare the equality of the current ToggleSetting for
	 * the provided ToggleSetting.  All members are compared
	 * for equality.
	 *
	 * @return Boolean true if the objects are equal.
	 */
	public boolean isEqualTo(ToggleSetting other) {
		if(other == null){
			return false;
		}

		boolean eq = true;
		boolean local = hasLabel();
		boolean remote = other.hasLabel();
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && label.equals(other.label);
			else
				return false;
		}

		// Compared by value only. The set flag plays no part, so an explicit false equals an
		// untouched false.
		eq = eq && enabled == other.enabled;

		return eq;
	}

	/**
	 * Default equality comparison against another ToggleSetting.
	 * @return boolean indicating if two objects are equal.
	 */
	@Override
	public boolean equals(Object val) {
		if (val == null || (!(val instanceof ToggleSetting))) {
			return false;
		}
		else {
			return this.isEqualTo((ToggleSetting) val);
		}
	}

	/**
	 * Generate a hash code value for the current object.
	 * @return integer value.
	 */
	public int hashCode(){
		// A constant stays consistent with isEqualTo. A real hash must use only label and enabled.
		return 0;
	}

    /**
     * Read the fields from a JSON Object.
     */
	@Override
	public void readJson(JSONObject obj) throws ProtocolException{
		validate();
		try{
			if(obj.has(this.LABEL_DESC.getName())){ 
				this.label = obj.optString(this.LABEL_DESC.getName()); 
			}
			// optBoolean gives false for a value that is neither a boolean nor "true"/"false"
			// text, yet the flag is still marked.
			if(obj.has(this.ENABLED_DESC.getName())){ 
				this.enabled = obj.optBoolean(this.ENABLED_DESC.getName()) ; 
				this.markFlagSet(true);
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
			if(label != null){
				String label = this.label;
				obj.put(LABEL_DESC.getName(), label);
			}
			Boolean enabled = this.enabled;
			obj.put(ENABLED_DESC.getName(), enabled);
		}
		catch(Exception e){
			throw new ProtocolException(e);
		}
	}

	/**
	 * Records whether the enabled field has been set.
	 */
	public void markFlagSet(boolean flag){
		// Slot 0 is the only slot, for the only primitive field. A second primitive field needs a
		// larger setFlags.
		setFlags[0] = flag;
	}

	private static final StructDesc STRUCT_DESC = new StructDesc("");
	public static final FieldDesc LABEL_DESC = new FieldDesc("70876690A6D8D35EE54436B2D0D088EB", (byte)11, (short)1, Defaults.get());
	public static final FieldDesc ENABLED_DESC = new FieldDesc("18467B27D76B2F263DE7383D0FEBDD4B", (byte)2, (short)2, Defaults.get());
	private String label;
	private boolean enabled;
	private boolean[] setFlags = new boolean[1];
}

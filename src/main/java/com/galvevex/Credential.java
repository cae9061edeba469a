package com.galvevex;

import org.json.JSONObject;

/**
 * Record holding a single optional string value.
 */
public class Credential implements Codable{

	/**
	 * Default constructor.
	 */
	public Credential(){
		// default constructor.
	}

	/**
	 * {@inheritDoc}
	 */
	public void read(Protocol iprot) throws ProtocolException{
		// Reads fields until the stop marker. A field unknown by id or type is skipped, so extra
		// fields from another writer do not break decoding.
		iprot.readStructBegin();
		while(true){
			FieldDesc field = iprot.readFieldBegin();
			// a field of type 0 ends the struct
			if(field.type == 0){
				break;
			}
			switch(field.id){
				case 1:
					// Only a string-typed field 1 fills value. A wrong type is skipped, and value
					// keeps what it held, which is null on a fresh instance.
					if(field.type == 11){
						value = iprot.readString();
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
		// Runs before writeStructBegin, so a check that throws leaves nothing half-written.
		validate();
		oprot.writeStructBegin(STRUCT_DESC);
		// A null value is left out. Read leaves value null when field 1 is absent, so null
		// survives a round trip.
		if(value != null){
			oprot.writeFieldBegin(VALUE_FIELD_DESC);
			oprot.writeString(value);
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
	 * Return true if this Credential has a initialized value
	 * for value, false otherwise.
	 *
	 * @return boolean indicating if value has been initialized.
	 */
	public boolean hasValue(){
		return this.value != null;
	}

	/**
	 * Method to compare the equality of the current Credential for
	 * the provided Credential.  All members are compared
	 * for equality.
	 *
	 * @return Boolean true if the objects are equal.
	 */
	public boolean isEqualTo(Credential other) {
		if(other == null){
			return false;
		}

		boolean eq = true;
		boolean local = hasValue();
		boolean remote = other.hasValue();
		// Two absent values count as equal, but exactly one absent is unequal, so null and ""
		// differ.
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && value.equals(other.value);
			else
				return false;
		}

		return eq;
	}

	/**
	 * Default equality comparison against another Credential.
	 * @return boolean indicating if two objects are equal.
	 */
	@Override
	public boolean equals(Object val) {
		if (val == null || (!(val instanceof Credential))) {
			return false;
		}
		else {
			return this.isEqualTo((Credential) val);
		}
	}

	/**
	 * Generate a hash code value for the current object.
	 * @return integer value.
	 */
	public int hashCode(){
		// A constant stays consistent with isEqualTo. Any real hash must use only the fields that
		// isEqualTo compares.
		return 0;
	}

    /**
     * Read the fields from a JSON Object.
     */
	@Override
	public void readJson(JSONObject obj) throws ProtocolException{
		validate();
		// Any failure, including a null obj, reaches the caller as ProtocolException.
		try{
			if(obj.has(this.VALUE_FIELD_DESC.getName())){ 
				this.value = obj.optString(this.VALUE_FIELD_DESC.getName()); 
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
			if(value != null){
				String value = this.value;
				obj.put(VALUE_FIELD_DESC.getName(), value);
			}
		}
		catch(Exception e){
			throw new ProtocolException(e);
		}
	}

	private static final StructDesc STRUCT_DESC = new StructDesc("");
	public static final FieldDesc VALUE_FIELD_DESC = new FieldDesc("30039FE074238E8AD894CCDD515D3F63F8D3DDFC59B42C56F4A9E037274B87A3", (byte)11, (short)1, Defaults.get());
	private String value;
}

package com.galvevex;

import org.json.JSONObject;

/**
 * Record holding five optional string values.
 */
public class BookRecord implements Codable{

	/**
	 * Default constructor.
	 */
	public BookRecord(){
		// default constructor.
	}

	/**
	 * {@inheritDoc}
	 */
	public void read(Protocol iprot) throws ProtocolException{
		// The loop ends only on a type 0 field. Each known id needs a string type. Anything else,
		// including ids above 5, is skipped.
		iprot.readStructBegin();
		while(true){
			FieldDesc field = iprot.readFieldBegin();
			// a field of type 0 ends the struct
			if(field.type == 0){
				break;
			}
			switch(field.id){
				// Case ids 1 to 5 must match the short ids in TITLE_DESC through ISBN_DESC.
				// Changing one side alone moves a value into the wrong member on read.
				case 1:
					if(field.type == 11){
						title = iprot.readString();
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2:
					if(field.type == 11){
						subtitle = iprot.readString();
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3:
					if(field.type == 11){
						author = iprot.readString();
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 4:
					if(field.type == 11){
						publisher = iprot.readString();
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 5:
					if(field.type == 11){
						isbn = iprot.readString();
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
		// Runs after the stop marker is consumed, so any check it gains sees the whole record.
		validate();
	}

	/**
	 * {@inheritDoc}
	 */
	public void write(Protocol oprot) throws ProtocolException{
		// Runs first, so a throwing check leaves the protocol untouched.
		validate();
		oprot.writeStructBegin(STRUCT_DESC);
		// Only non-null members are emitted, in id order. A record with just title and isbn set
		// writes ids 1 and 5 and then the stop field. Reading that back leaves subtitle, author
		// and publisher null.
		if(title != null){
			oprot.writeFieldBegin(TITLE_DESC);
			oprot.writeString(title);
			oprot.writeFieldEnd();
		}
		if(subtitle != null){
			oprot.writeFieldBegin(SUBTITLE_DESC);
			oprot.writeString(subtitle);
			oprot.writeFieldEnd();
		}
		if(author != null){
			oprot.writeFieldBegin(AUTHOR_DESC);
			oprot.writeString(author);
			oprot.writeFieldEnd();
		}
		if(publisher != null){
			oprot.writeFieldBegin(PUBLISHER_DESC);
			oprot.writeString(publisher);
			oprot.writeFieldEnd();
		}
		if(isbn != null){
			oprot.writeFieldBegin(ISBN_DESC);
			oprot.writeString(isbn);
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
	 * Return true if this BookRecord has a initialized value
	 * for title, false otherwise.
	 *
	 * @return boolean indicating if title has been initialized.
	 */
	public boolean hasTitle(){
		return this.title != null;
	}

	/**
	 * Return true if this BookRecord has a initialized value
	 * for subtitle, false otherwise.
	 *
	 * @return boolean indicating if subtitle has been initialized.
	 */
	public boolean hasSubtitle(){
		return this.subtitle != null;
	}

	/**
	 * Return true if this BookRecord has a initialized value
	 * for author, false otherwise.
	 *
	 * @return boolean indicating if author has been initialized.
	 */
	public boolean hasAuthor(){
		return this.author != null;
	}

	/**
	 * Return true if this BookRecord has a initialized value
	 * for publisher, false otherwise.
	 *
	 * @return boolean indicating if publisher has been initialized.
	 */
	public boolean hasPublisher(){
		return this.publisher != null;
	}

	/**
	 * Return true if this BookRecord has a initialized value
	 * for isbn, false otherwise.
	 *
	 * @return boolean indicating if isbn has been initialized.
	 */
	public boolean hasIsbn(){
		return this.isbn != null;
	}

	/**
	 * Method to compare the equality of the current BookRecord for
	 * the provided BookRecord.  All members are compared
	 * for equality.
	 *
	 * @return Boolean true if the objects are equal.
	 */
	public boolean isEqualTo(BookRecord other) {
		if(other == null){
			return false;
		}

		boolean eq = true;
		boolean local = hasTitle();
		boolean remote = other.hasTitle();
		// Both absent counts as equal, and exactly one absent returns false at once. So a record
		// with title "" never equals one with no title.
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && title.equals(other.title);
			else
				return false;
		}

		local = hasSubtitle();
		remote = other.hasSubtitle();
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && subtitle.equals(other.subtitle);
			else
				return false;
		}

		local = hasAuthor();
		remote = other.hasAuthor();
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && author.equals(other.author);
			else
				return false;
		}

		local = hasPublisher();
		remote = other.hasPublisher();
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && publisher.equals(other.publisher);
			else
				return false;
		}

		local = hasIsbn();
		remote = other.hasIsbn();
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && isbn.equals(other.isbn);
			else
				return false;
		}

		// Reached only when every member pair was either both absent or equal strings.
		return eq;
	}

	/**
	 * Default equality comparison against another BookRecord.
	 * @return boolean indicating if two objects are equal.
	 */
	@Override
	public boolean equals(Object val) {
		if (val == null || (!(val instanceof BookRecord))) {
			return false;
		}
		else {
			return this.isEqualTo((BookRecord) val);
		}
	}

	/**
	 * Generate a hash code value for the current object.
	 * @return integer value.
	 */
	public int hashCode(){
		// A constant keeps hashCode consistent with isEqualTo for every pair. A field-based hash
		// must use exactly the five compared members.
		return 0;
	}

    /**
     * Read the fields from a JSON Object.
     */
	@Override
	public void readJson(JSONObject obj) throws ProtocolException{
		validate();
		// Only keys present in obj overwrite members. Missing keys leave earlier values in place,
		// so reading into a used instance merges rather than resets.
		try{
			if(obj.has(this.TITLE_DESC.getName())){ 
				this.title = obj.optString(this.TITLE_DESC.getName()); 
			}
			if(obj.has(this.SUBTITLE_DESC.getName())){ 
				this.subtitle = obj.optString(this.SUBTITLE_DESC.getName()); 
			}
			if(obj.has(this.AUTHOR_DESC.getName())){ 
				this.author = obj.optString(this.AUTHOR_DESC.getName()); 
			}
			if(obj.has(this.PUBLISHER_DESC.getName())){ 
				this.publisher = obj.optString(this.PUBLISHER_DESC.getName()); 
			}
			if(obj.has(this.ISBN_DESC.getName())){ 
				this.isbn = obj.optString(this.ISBN_DESC.getName()); 
			}
		}
		catch(Exception e){
			// Any failure, including a null obj, is rethrown as ProtocolException, so callers
			// handle one type.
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
			// Null members are left out of the JSON, which matches readJson treating a missing key
			// as absent.
			if(title != null){
				String title = this.title;
				obj.put(TITLE_DESC.getName(), title);
			}
			if(subtitle != null){
				String subtitle = this.subtitle;
				obj.put(SUBTITLE_DESC.getName(), subtitle);
			}
			if(author != null){
				String author = this.author;
				obj.put(AUTHOR_DESC.getName(), author);
			}
			if(publisher != null){
				String publisher = this.publisher;
				obj.put(PUBLISHER_DESC.getName(), publisher);
			}
			if(isbn != null){
				String isbn = this.isbn;
				obj.put(ISBN_DESC.getName(), isbn);
			}
		}
		catch(Exception e){
			throw new ProtocolException(e);
		}
	}

	private static final StructDesc STRUCT_DESC = new StructDesc("");
	public static final FieldDesc TITLE_DESC = new FieldDesc("E984B882302C975C8958DE927B599BE8", (byte)11, (short)1, Defaults.get());
	public static final FieldDesc SUBTITLE_DESC = new FieldDesc("076D157E5FE87987D1BE2DD01643AFAE2D140B64E26DDE85FF8602A215F771A1", (byte)11, (short)2, Defaults.get());
	public static final FieldDesc AUTHOR_DESC = new FieldDesc("A039ACFF8DFEEC5AD88BD8CA98F3EB03", (byte)11, (short)3, Defaults.get());
	public static final FieldDesc PUBLISHER_DESC = new FieldDesc("A0C1ABBCCAEAEE2C9FD6C77291D069D5", (byte)11, (short)4, Defaults.get());
	public static final FieldDesc ISBN_DESC = new FieldDesc("A3C73E51AD7830D11F4D946D21A5B5FE", (byte)11, (short)5, Defaults.get());
	private String title;
	private String subtitle;
	private String author;
	private String publisher;
	private String isbn;
}

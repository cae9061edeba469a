package com.galvevex;

import org.json.JSONObject;

/**
 * Record of client settings with defaults and a nested config block.
 */
public class ClientConfig implements Codable{

	/**
	 * Default constructor.
	 */
	public ClientConfig(){
		// default constructor.
	}

	/**
	 * {@inheritDoc}
	 */
	public void read(Protocol iprot) throws ProtocolException{
		// Absent fields keep their initializer defaults, not zero. Unknown ids and mismatched
		// types are skipped without touching any member.
		iprot.readStructBegin();
		while(true){
			FieldDesc field = iprot.readFieldBegin();
			// a field of type 0 ends the struct
			if(field.type == 0){
				break;
			}
			switch(field.id){
				case 1:
					if(field.type == 2){
						enabled = (boolean)iprot.readBool();
						markEnabledSet(true);
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2:
					if(field.type == 11){
						endpoint = iprot.readString();
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3:
					if(field.type == 10){
						interval = (long)iprot.readI64();
						markIntervalSet(true);
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 4:
					if(field.type == 11){
						token = iprot.readString();
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 5:
					if(field.type == 2){
						verbose = (boolean)iprot.readBool();
						markVerboseSet(true);
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 6:
					if(field.type == 10){
						deadline = (long)iprot.readI64();
						markDeadlineSet(true);
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 7:
					if(field.type == 8){
						retryCount = (int)iprot.readI32();
						markRetrySet(true);
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 8:
					if(field.type == 2){
						compress = (boolean)iprot.readBool();
						markCompressSet(true);
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 9:
					if(field.type == 2){
						cache = (boolean)iprot.readBool();
						markCacheSet(true);
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 10:
					if(field.type == 10){
						timeout = (long)iprot.readI64();
						markTimeoutSet(true);
					}
					else{
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				// The nested block uses id 20, not 11. That gap is part of the wire layout and
				// must match CONFIG_DESC.
				case 20:
					if(field.type == 12){
						// A fresh block replaces the default one, so nothing from the initializer
						// mixes into the decoded block.
						config = new RecordBlob();
						config.read(iprot);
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
		// Runs after the stop marker, so any check it gains sees the fully decoded settings.
		validate();
	}

	/**
	 * {@inheritDoc}
	 */
	public void write(Protocol oprot) throws ProtocolException{
		// Runs before writeStructBegin, so a throwing check leaves nothing written.
		validate();
		oprot.writeStructBegin(STRUCT_DESC);
		// Primitive fields are always written with their current values, so unset ones go out as
		// their initializer defaults, for example timeout 2000 and interval -1.
		oprot.writeFieldBegin(ENABLED_DESC);
		oprot.writeBool(enabled);
		oprot.writeFieldEnd();
		if(endpoint != null){
			oprot.writeFieldBegin(ENDPOINT_DESC);
			oprot.writeString(endpoint);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldBegin(INTERVAL_DESC);
		oprot.writeI64(interval);
		oprot.writeFieldEnd();
		if(token != null){
			oprot.writeFieldBegin(TOKEN_DESC);
			oprot.writeString(token);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldBegin(VERBOSE_DESC);
		oprot.writeBool(verbose);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(DEADLINE_DESC);
		oprot.writeI64(deadline);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(RETRY_DESC);
		oprot.writeI32(retryCount);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(COMPRESS_DESC);
		oprot.writeBool(compress);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(CACHE_DESC);
		oprot.writeBool(cache);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(TIMEOUT_DESC);
		oprot.writeI64(timeout);
		oprot.writeFieldEnd();
		// config starts as a non-null empty block, so even a fresh instance writes field 20.
		if(config != null){
			oprot.writeFieldBegin(CONFIG_DESC);
			config.write(oprot);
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
	 * @return the enabled flag.
	 */
	public boolean isEnabled(){
		return enabled;
	}

	/**
	 * @return the endpoint.
	 */
	public String getEndpoint(){
		return endpoint;
	}

	/**
	 * Return true if this ClientConfig has a initialized value
	 * for endpoint, false otherwise.
	 *
	 * @return boolean indicating if endpoint has been initialized.
	 */
	public boolean hasEndpoint(){
		return this.endpoint != null;
	}

	/**
	 * @return the interval.
	 */
	public long getInterval(){
		return interval;
	}

	/**
	 * @return the token.
	 */
	public String getToken(){
		return token;
	}

	/**
	 * Return true if this ClientConfig has a initialized value
	 * for token, false otherwise.
	 *
	 * @return boolean indicating if token has been initialized.
	 */
	public boolean hasToken(){
		return this.token != null;
	}

	/**
	 * @return the verbose flag.
	 */
	public boolean isVerbose(){
		return verbose;
	}

	/**
	 * @return the deadline.
	 */
	public long getDeadline(){
		return deadline;
	}

	/**
	 * @return the retry count.
	 */
	public int getRetryCount(){
		return retryCount;
	}

	/**
	 * @return the compress flag.
	 */
	public boolean isCompress(){
		return compress;
	}

	/**
	 * @return the cache flag.
	 */
	public boolean isCache(){
		return cache;
	}

	/**
	 * @return the timeout.
	 */
	public long getTimeout(){
		return timeout;
	}

	/**
	 * @return the config block.
	 */
	public RecordBlob getConfig(){
		return config;
	}

	/**
	 * Return true if this ClientConfig has a initialized value
	 * for config, false otherwise.
	 *
	 * @return boolean indicating if config has been initialized.
	 */
	public boolean hasConfig(){
		return this.config != null;
	}

	/**
	 * Method to compare the equality of the current ClientConfig for
	 * the provided ClientConfig.  All members are compared
	 * for equality.
	 *
	 * @return Boolean true if the objects are equal.
	 */
	public boolean isEqualTo(ClientConfig other) {
		if(other == null){
			return false;
		}

		boolean eq = true;
		// Primitives are compared by value. Set flags are ignored, so an explicitly sent default
		// equals an untouched one.
		eq = eq && enabled == other.enabled;

		boolean local = hasEndpoint();
		boolean remote = other.hasEndpoint();
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && endpoint.equals(other.endpoint);
			else
				return false;
		}

		eq = eq && interval == other.interval;

		local = hasToken();
		remote = other.hasToken();
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && token.equals(other.token);
			else
				return false;
		}

		eq = eq && verbose == other.verbose;
		eq = eq && deadline == other.deadline;
		eq = eq && retryCount == other.retryCount;
		eq = eq && compress == other.compress;
		eq = eq && cache == other.cache;
		eq = eq && timeout == other.timeout;

		local = hasConfig();
		remote = other.hasConfig();
		if(!(!local && !remote) ){
			if (local && remote)
				eq = eq && config.isEqualTo(other.config);
			else
				return false;
		}

		return eq;
	}

	/**
	 * Default equality comparison against another ClientConfig.
	 * @return boolean indicating if two objects are equal.
	 */
	@Override
	public boolean equals(Object val) {
		if (val == null || (!(val instanceof ClientConfig))) {
			return false;
		}
		else {
			return this.isEqualTo((ClientConfig) val);
		}
	}

	/**
	 * Generate a hash code value for the current object.
	 * @return integer value.
	 */
	public int hashCode(){
		// A constant keeps hashCode consistent with isEqualTo. A field-based hash would need to
		// cover every compared member, including config.
		return 0;
	}

    /**
     * Read the fields from a JSON Object.
     */
	@Override
	public void readJson(JSONObject obj) throws ProtocolException{
		validate();
		// Only keys present in obj overwrite members. Missing keys keep defaults or earlier
		// values.
		try{
			if(obj.has(this.ENABLED_DESC.getName())){ 
				this.enabled = obj.optBoolean(this.ENABLED_DESC.getName()) ; 
				this.markEnabledSet(true);
			}
			if(obj.has(this.ENDPOINT_DESC.getName())){ 
				this.endpoint = obj.optString(this.ENDPOINT_DESC.getName()); 
			}
			// optLong gives 0 for a present but non-numeric value, not the -1 default, and still
			// marks the flag.
			if(obj.has(this.INTERVAL_DESC.getName())){ 
				this.interval = obj.optLong(this.INTERVAL_DESC.getName()) ; 
				this.markIntervalSet(true);
			}
			if(obj.has(this.TOKEN_DESC.getName())){ 
				this.token = obj.optString(this.TOKEN_DESC.getName()); 
			}
			if(obj.has(this.VERBOSE_DESC.getName())){ 
				this.verbose = obj.optBoolean(this.VERBOSE_DESC.getName()) ; 
				this.markVerboseSet(true);
			}
			if(obj.has(this.DEADLINE_DESC.getName())){ 
				this.deadline = obj.optLong(this.DEADLINE_DESC.getName()) ; 
				this.markDeadlineSet(true);
			}
			// optInt narrows a larger number with intValue. For example, 4294967297 becomes 1.
			if(obj.has(this.RETRY_DESC.getName())){ 
				this.retryCount = obj.optInt(this.RETRY_DESC.getName()) ; 
				this.markRetrySet(true);
			}
			if(obj.has(this.COMPRESS_DESC.getName())){ 
				this.compress = obj.optBoolean(this.COMPRESS_DESC.getName()) ; 
				this.markCompressSet(true);
			}
			if(obj.has(this.CACHE_DESC.getName())){ 
				this.cache = obj.optBoolean(this.CACHE_DESC.getName()) ; 
				this.markCacheSet(true);
			}
			if(obj.has(this.TIMEOUT_DESC.getName())){ 
				this.timeout = obj.optLong(this.TIMEOUT_DESC.getName()) ; 
				this.markTimeoutSet(true);
			}
			// A present key always replaces the current block with a new one before filling it.
			if(obj.has(this.CONFIG_DESC.getName())){ 
				this.config = new RecordBlob();
				this.config.readJson(obj.optJSONObject(this.CONFIG_DESC.getName()));
			}
		}
		catch(Exception e){
			// Any failure, including a null obj, reaches the caller as ProtocolException.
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
			Boolean enabled = this.enabled;
			obj.put(ENABLED_DESC.getName(), enabled);
			if(endpoint != null){
				String endpoint = this.endpoint;
				obj.put(ENDPOINT_DESC.getName(), endpoint);
			}
			Long interval = this.interval;
			obj.put(INTERVAL_DESC.getName(), interval);
			if(token != null){
				String token = this.token;
				obj.put(TOKEN_DESC.getName(), token);
			}
			Boolean verbose = this.verbose;
			obj.put(VERBOSE_DESC.getName(), verbose);
			Long deadline = this.deadline;
			obj.put(DEADLINE_DESC.getName(), deadline);
			Integer retryCount = this.retryCount;
			obj.put(RETRY_DESC.getName(), retryCount);
			Boolean compress = this.compress;
			obj.put(COMPRESS_DESC.getName(), compress);
			Boolean cache = this.cache;
			obj.put(CACHE_DESC.getName(), cache);
			Long timeout = this.timeout;
			obj.put(TIMEOUT_DESC.getName(), timeout);
			if(config != null){
				// The nested block is written into its own object and stored under the config key,
				// mirroring how readJson reads it.
				JSONObject config = new JSONObject();
				this.config.writeJson(config);
				obj.put(CONFIG_DESC.getName(), config);
			}
		}
		catch(Exception e){
			throw new ProtocolException(e);
		}
	}

	/**
	 * Slots are enabled 0, interval 1, verbose 2, deadline 3, retry 4, compress 5, cache 6 and
	 * timeout 7. That is eight in all, matching the length of setFlags. A new primitive field
	 * needs a new index and a larger array.
	 */
	public void markIntervalSet(boolean flag){
		setFlags[1] = flag;
	}

	public void markCompressSet(boolean flag){
		setFlags[5] = flag;
	}

	public void markEnabledSet(boolean flag){
		setFlags[0] = flag;
	}

	public void markVerboseSet(boolean flag){
		setFlags[2] = flag;
	}

	public void markTimeoutSet(boolean flag){
		setFlags[7] = flag;
	}

	public void markRetrySet(boolean flag){
		setFlags[4] = flag;
	}

	public void markDeadlineSet(boolean flag){
		setFlags[3] = flag;
	}

	public void markCacheSet(boolean flag){
		setFlags[6] = flag;
	}

	private static final StructDesc STRUCT_DESC = new StructDesc("");
	public static final FieldDesc ENABLED_DESC = new FieldDesc("62BB9B583F40F80DB31B67757AAFFFBC", (byte)2, (short)1, Defaults.get());
	public static final FieldDesc ENDPOINT_DESC = new FieldDesc("E7ABA8BC47C870B4FF8C273090783016", (byte)11, (short)2, Defaults.get());
	public static final FieldDesc INTERVAL_DESC = new FieldDesc("3EC97E5A3A490A400C91F34BE5776C71A8B9A052B234978DAA206E24CE2B89C5", (byte)10, (short)3, Defaults.get());
	public static final FieldDesc TOKEN_DESC = new FieldDesc("CBA639BF6F47BAEFF288652B842951C3", (byte)11, (short)4, Defaults.get());
	public static final FieldDesc VERBOSE_DESC = new FieldDesc("ED3799EBBB99E1835DE213EF1EF6AEBC", (byte)2, (short)5, Defaults.get());
	public static final FieldDesc DEADLINE_DESC = new FieldDesc("6F9142B7AA1B532B111F1F60F26BDCE8", (byte)10, (short)6, Defaults.get());
	public static final FieldDesc RETRY_DESC = new FieldDesc("FFD3FC3BDDFE1A66F32A98F44FBF9B74", (byte)8, (short)7, Defaults.get());
	public static final FieldDesc COMPRESS_DESC = new FieldDesc("C5CABC53F6A1026A821F594965388062", (byte)2, (short)8, Defaults.get());
	public static final FieldDesc CACHE_DESC = new FieldDesc("C54E893EEBCE472C10B9FCC66AF1E1FB", (byte)2, (short)9, Defaults.get());
	public static final FieldDesc TIMEOUT_DESC = new FieldDesc("C6D72E307B9A93CAB67AC753E1FB7680", (byte)10, (short)10, Defaults.get());
	public static final FieldDesc CONFIG_DESC = new FieldDesc("A0E8760B4D288087A1AFF494B80D910C", (byte)12, (short)20, Defaults.get());
	/**
	 * These initializers are the values any field keeps when the input omits it. For example, a
	 * stream carrying only field 2 yields enabled true, interval -1, retryCount -1 and timeout
	 * 2000.
	 */
	private boolean enabled = true;
	private String endpoint;
	private long interval = -1L;
	private String token;
	private boolean verbose = false;
	private long deadline = -1L;
	private int retryCount = -1;
	private boolean compress = true;
	private boolean cache = true;
	private long timeout = 2000L;
	private RecordBlob config = new RecordBlob();
	/**
	 * One slot per primitive field, indexed by the mark methods. A primitive cannot be null, so
	 * only the flag shows that the input supplied it.
	 */
	private boolean[] setFlags = new boolean[8];
}

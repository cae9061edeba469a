package com.galvevex;

import org.json.JSONObject;

/**
 * A record that writes its fields to, and reads them back from, a Protocol or a JSONObject.
 */
public interface Codable {

    /**
     * Writes every present field, then a field stop.
     */
    void write(Protocol oprot) throws ProtocolException;

    /**
     * Reads fields up to the field stop; unknown ones are skipped.
     */
    void read(Protocol iprot) throws ProtocolException;

    /**
     * Puts every present field under its descriptor's name.
     */
    void writeJson(JSONObject json) throws ProtocolException;

    /**
     * Takes the fields whose names the object holds.
     */
    void readJson(JSONObject json) throws ProtocolException;
}

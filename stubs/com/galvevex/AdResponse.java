package com.galvevex;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the ad server's ad response: the code, message and ads of the body.
 */
public class AdResponse {

    private int code;

    private String message;

    private int adCount;

    /**
     * Reads "code", "msg" and the length of the "ads" array from the body.
     */
    public void parse(JSONObject json) {
        code = json.optInt("code");
        message = json.optString("msg", null);
        JSONArray ads = json.optJSONArray("ads");
        adCount = ads == null ? 0 : ads.length();
    }

    /**
     * 0 means success.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getAdCount() {
        return adCount;
    }
}

package com.galvevex;

import org.json.JSONObject;

/**
 * Stand-in for the ad server's config response; nothing reads what the response holds.
 */
public class AdConfigResponse {

    public void parse(JSONObject json) {
    }
}

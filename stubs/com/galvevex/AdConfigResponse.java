package com.galvevex;

import org.json.JSONObject;

/**
 * Stand-in for the ad server's config response: keeps the parsed JSON.
 */
public class AdConfigResponse {

    private JSONObject json;

    /**
     * Takes the response body.
     */
    public void parse(JSONObject json) {
        this.json = json;
    }
}

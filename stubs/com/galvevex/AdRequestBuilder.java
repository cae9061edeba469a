package com.galvevex;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's request builder: a request for one ad position.
 */
public class AdRequestBuilder {

    private final String position;

    public AdRequestBuilder(Context context, String position) {
        this.position = position;
    }

    /**
     * Builds the request; its parameters hold the position under SdkConstants.POSITION_KEY.
     */
    public AdRequest build() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(SdkConstants.POSITION_KEY, position);
        return new Request(params);
    }

    /**
     * Only for a request this builder made.
     */
    public static Map<String, Object> getParams(AdRequest request) {
        return ((Request) request).params;
    }

    /**
     * A built request: the parameter map an ad's load takes.
     */
    static class Request implements AdRequest<Map<String, Object>> {
        final Map<String, Object> params;

        Request(Map<String, Object> params) {
            this.params = params;
        }
    }
}

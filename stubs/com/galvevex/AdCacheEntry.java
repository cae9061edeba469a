package com.galvevex;

/**
 * Stand-in for a cached ad: the ad's JSON text as stored.
 */
public class AdCacheEntry {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}

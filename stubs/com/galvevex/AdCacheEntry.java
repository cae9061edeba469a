package com.galvevex;

/**
 * Stand-in for a cached ad: the ad's JSON text as stored.
 */
public class AdCacheEntry {

    private String json;

    /**
     * Returns the JSON text.
     */
    public String getJson() {
        return json;
    }

    /**
     * Sets the JSON text.
     */
    public void setJson(String json) {
        this.json = json;
    }
}

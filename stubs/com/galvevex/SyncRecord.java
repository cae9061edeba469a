package com.galvevex;

import java.util.Vector;

/**
 * Stand-in for the ad SDK's synced record: the grouped AdConfig entries.
 */
public class SyncRecord {

    private final Vector<Vector<AdConfig>> groups;

    public SyncRecord(Vector<Vector<AdConfig>> groups) {
        this.groups = groups;
    }

    /**
     * Null when there are none.
     */
    public Vector<Vector<AdConfig>> getGroups() {
        return groups;
    }
}

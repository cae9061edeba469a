package com.galvevex;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's registry of shown ads; no ad is shown here, so it stays empty.
 */
public class ShownAdRegistry {

    private static final ShownAdRegistry instance = new ShownAdRegistry();

    private final List<String> shownIds = new ArrayList<String>();

    public static ShownAdRegistry getInstance() {
        return instance;
    }

    public void init(Context ctx) {
    }

    public List<String> getShownIds() {
        return shownIds;
    }
}

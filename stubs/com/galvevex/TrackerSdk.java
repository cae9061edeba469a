package com.galvevex;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the tracker SDK, which is not rebuilt: no tracker runs, so the listener hears no
 * event.
 */
public class TrackerSdk {

    public static void init(Context context, Map<String, String> config, TrackerEventListener listener) {
    }
}

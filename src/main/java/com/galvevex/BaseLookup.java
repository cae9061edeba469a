/*
 * Maps resource names to values in the app's own package: resolveIdentifier finds the numeric id,
 * and lookupString reads the string for it through the app-wide context.
 */
package com.galvevex;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public class BaseLookup {

    /**
     * 0 when there is no such resource.
     */
    public int resolveIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Null when there is no such string resource.
     */
    public String lookupString(String key) {
        Context context = AppContext.getContext();
        int id = resolveIdentifier(context, "string", key);
        return id == 0 ? null : context.getString(id);
    }
}

package com.galvevex;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public class BaseLookup {

    /**
     * Returns the id of the resource of the given type and name in the app's package, or 0.
     */
    public int resolveIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Returns the app's string resource named key, or null when there is none.
     */
    public String lookupString(String key) {
        Context context = AppContext.getContext();
        int id = resolveIdentifier(context, "string", key);
        return id == 0 ? null : context.getString(id);
    }
}

package com.galvevex;

import android.content.Context;

public class AppContext {
	private static Context context;

	/**
	 * method getContext<br/>
	 * return the context of android
	 */
	public static final Context getContext() {
		// Throws rather than returning null when no context was ever set.
		if (null == context) {
			throw new RuntimeException("context can not be null");
		}
		return context;
	}

	/**
	 * method setContext<br/>
	 * set context
	 *
	 * @param context
	 */
	public static final void setContext(Context context) {
		if (null != context) {
			// Stores the application context, so no activity is held. A null argument keeps the
			// previous value.
			AppContext.context = context.getApplicationContext();
		}
	}

}

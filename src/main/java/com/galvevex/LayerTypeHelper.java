package com.galvevex;

import android.os.Build;
import android.view.View;

public final class LayerTypeHelper {

	/**
	 * Chosen once when the class loads: API 12 and up use the Honeycomb helper, older versions the
	 * legacy one.
	 */
	private static LayerHelper handler;
	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			handler = new LayerHelperHoneycomb();
		} else {
			handler = new LayerHelperLegacy();
		}
	}

	public static void applyLayerType(View v) {
	    handler.applyLayerType(v);
	}

}

/*
 * Picks one LayerHelper implementation from the API level when the class loads, then routes every
 * applyLayerType call to it.
 */
package com.galvevex;

import android.os.Build;
import android.view.View;

public final class LayerTypeHelper {

	private static LayerHelper helper;
	static {
		// HONEYCOMB_MR1 is API 12; devices below it get the legacy helper.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			helper = new LayerHelperHoneycomb();
		} else {
			helper = new LayerHelperLegacy();
		}
	}

	public static void applyLayerType(View v) {
	    helper.applyLayerType(v);
	}

}

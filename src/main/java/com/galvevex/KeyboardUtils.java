/*
 * Asks the input method service to show the soft keyboard for a given text field.
 */
package com.galvevex;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

@SuppressWarnings("ALL")
public class KeyboardUtils {

	/**
	 * method showKeyboard<br/>
	 * show keyboard
	 *
	 * @param et
	 */
	public static void showKeyboard(EditText et) {
		InputMethodManager imm = (InputMethodManager) AppContext.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT marks this as an implicit request rather than a forced one.
		imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
	}

}

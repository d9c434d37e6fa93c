package com.sysavik.lib_common.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtil {

	/** True once the activity is finishing or destroyed, when nothing should touch its views. */
	public static boolean isActivityDestroyed(Activity activity) {
		return activity.isFinishing() || activity.isDestroyed();
	}

	/** Makes the field take touch focus and focuses it, so typing (and showKeyboard) goes to it. */
	public static void setupEditText(EditText editText) {
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
	}

	public static void setupInput(EditText editText) {
		setupEditText(editText);
	}

	public static void showKeyboard(EditText editText) {
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(editText, 0);
		}
	}

	public static void hideSoftInput(EditText editText) {
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}
}

/*
 * Builds stack trace text: the throwable's toString, followed by Log's stack trace string when
 * that is not empty. getCurrentStackTrace throws and catches its own exception to capture the
 * caller's stack.
 */
package com.sysavik.lib_common.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

/**
 * 获取调用堆栈
 */
public class StackTraceUtil {
	@NonNull
	public static String getCurrentStackTrace() {
		try {
			throw new Exception("");
		} catch (Exception e) {
			return getStackTraceText(e);
		}
	}

	public static String getStackTraceText(Throwable e) {
		String result;
		String stacktrace = Log.getStackTraceString(e);
		if (TextUtils.isEmpty(stacktrace)) {
			result = e.toString();
		} else {
			result = e.toString() + "\n" + stacktrace;
		}
		return result;
	}
}

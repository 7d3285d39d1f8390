/*
 * Thin wrappers that pass info and error messages to android.util.Log unchanged.
 */
package com.lorbeto.share.android.utils;

import android.util.Log;

/**
 * Logging through {@link Log}.
 */
public class YLog {
	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}

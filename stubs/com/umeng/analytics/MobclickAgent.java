/*
 * Stand-in for the Umeng analytics SDK, which no package registry serves with these calls. It sends
 * nothing: each call writes one line through android.util.Log, tag "MobclickAgent", naming the
 * method and its arguments.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	private static void log(String method, Object... args) {
		Log.i(TAG, method + Arrays.toString(args));
	}

	public static void setDefaultReportPolicy(Context context, int policy) {
		log("setDefaultReportPolicy", context, policy);
	}

	public static void setSessionContinueMillis(long millis) {
		log("setSessionContinueMillis", millis);
	}

	public static void updateOnlineConfig(Context context) {
		log("updateOnlineConfig", context);
	}

	public static void onResume(Context context) {
		log("onResume", context);
	}

	public static void onPause(Context context) {
		log("onPause", context);
	}

	public static void onEvent(Context context, String eventId) {
		log("onEvent", context, eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		log("onEvent", context, eventId, label);
	}
}

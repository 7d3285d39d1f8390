/*
 * Forwards lifecycle and event calls to Umeng's MobclickAgent, and does nothing at all unless the
 * application reports Umeng support.
 */
package com.drateno.sdk.game.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.drateno.sdk.game.Drateno4GameApplicaton;

public class YgAnalytics {
	
	/**
	 * Static, so it is shared by every caller in the process and is reset only when the process
	 * restarts.
	 */
	private static boolean resume = true;
		
	public static void oneKeyAnalytics(Context context) {
		if (Drateno4GameApplicaton.isSupportUmeng()) {
			MobclickAgent.setDefaultReportPolicy(context, 0);
	        // 60000 ms: a pause shorter than 60 seconds is counted as part of the same session.
	        MobclickAgent.setSessionContinueMillis(60000);
	        MobclickAgent.updateOnlineConfig(context);
		}
	}
	
	public static void onResume(Context context) {
		if (Drateno4GameApplicaton.isSupportUmeng()) {
			// Update the online config only on the first resume.
			if (resume) {
				resume = false;
				MobclickAgent.updateOnlineConfig(context);
			}
			
	        // Every resume is reported, so onPause must be called on each matching pause to close
	        // the period.
	        MobclickAgent.onResume(context);
		}
	}
	
	public static void onPause(Context context) {
		if (Drateno4GameApplicaton.isSupportUmeng()) {
			MobclickAgent.onPause(context);
		}
	}
	
	public static void onEvent(Context context, String event_id) {
		if (Drateno4GameApplicaton.isSupportUmeng()) {
			MobclickAgent.onEvent(context, event_id);
		}
	}
	
	public static void onEvent(Context context, String event_id, String label) {
		if (Drateno4GameApplicaton.isSupportUmeng()) {
			MobclickAgent.onEvent(context, event_id, label);
		}
	}
	
}

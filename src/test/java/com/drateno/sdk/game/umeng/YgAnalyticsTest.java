/*
 * Checks that YgAnalytics calls reach MobclickAgent by reading the lines the agent logs under its
 * tag, with the context's toString replaced by a fixed word.
 */
package com.drateno.sdk.game.umeng;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YgAnalyticsTest {
	@Test
	public void callsReachTheAgentAndOnlineConfigIsRefreshedOnce() {
		Context context = RuntimeEnvironment.getApplication();
		YgAnalytics.onEvent(context, "level");
		YgAnalytics.onEvent(context, "level", "boss");
		YgAnalytics.onResume(context);
		YgAnalytics.onResume(context);
		StringBuilder calls = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			calls.append(item.msg.replace(context.toString(), "context")).append('\n');
		}
		// updateOnlineConfig comes before the first onResume but not the second, so the refresh
		// happens only once.
		assertEquals("onEvent[context, level]\nonEvent[context, level, boss]\n"
				+ "updateOnlineConfig[context]\nonResume[context]\nonResume[context]\n", calls.toString());
	}
}

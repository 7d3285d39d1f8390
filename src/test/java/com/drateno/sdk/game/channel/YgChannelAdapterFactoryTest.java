/*
 * Tests channel selection under Robolectric by faking the SIM operator through the
 * TelephonyManager shadow and, in one case, the raw config the application reads. The factory
 * keeps its config in a nested ChannelConfigInfo singleton, so teardown clears it by reflection
 * and destroys the channel and registered singletons. Further cases map operator codes to channel
 * ids and show airplane mode making the operator unavailable.
 */
package com.drateno.sdk.game.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.drateno.sdk.game.Drateno4GameApplicaton;
import com.drateno.sdk.game.instance.manage.YgInstanceManage;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterCMCC;
import com.lorbeto.share.utils.OperatorUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YgChannelAdapterFactoryTest {
	private final Application context = RuntimeEnvironment.getApplication();

	/** Puts a ready SIM of the given operator in. */
	private static void setSim(Context context, String operator) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperator(operator);
		// Without READY state the SIM counts as absent; the codes test sets ABSENT and expects id
		// 0.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
	}

	/** Drops the config read so far, so the next factory call reads the current context's. */
	private static void forgetConfig() throws Exception {
		// The binary name Outer$Inner lets reflection reach the nested class; the static field is
		// cleared by passing null as the target object.
		Field instance = Class.forName(YgChannelAdapterFactory.class.getName() + "$ChannelConfigInfo")
				.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@After
	public void tearDown() throws Exception {
		// Clearing all three caches keeps a channel chosen in one test from leaking into the next.
		forgetConfig();
		YgChannelAdapterFactory.getInstance().destroyChannel();
		YgInstanceManage.getInstance().destroy();
	}

	@Test
	public void chinaMobileSimGetsTheCmccChannelAndItsSmsPayAdapter() {
		setSim(context, "46000");
		YgChannelAdapterFactory factory = YgChannelAdapterFactory.getInstance();
		assertEquals("Cmcc", factory.getPayChannelName(context));
		assertTrue(factory.getSmsPayAdapter(context) instanceof YgSmsPayAdapterCMCC);
	}

	@Test
	public void unsupportedOperatorFallsBackToCmcc() {
		// the shipped config supports Cmcc alone, neither Tencent nor Tom
		setSim(context, "46001");
		YgChannelAdapterFactory factory = YgChannelAdapterFactory.getInstance();
		// 46001 maps to channel id 4, which the shipped config does not support, so no specific
		// channel is reported and the factory falls back to Cmcc.
		assertFalse(factory.isSpecificPayChannelId());
		assertEquals("Cmcc", factory.getPayChannelName(context));
		assertTrue(factory.getSmsPayAdapter(context) instanceof YgSmsPayAdapterCMCC);
	}

	@Test
	public void noSupportedChannelGivesNoAdapterAndAnEmptyName() throws Exception {
		// a game whose config supports Telecom alone, played with a China Mobile SIM
		setSim(context, "46000");
		final Resources base = context.getResources();
		// An anonymous Application wrapping the real context serves every raw resource as this one
		// properties line, so the config supports Telecom alone.
		Drateno4GameApplicaton.init(new Application() {
			{
				attachBaseContext(context);
			}

			@Override
			public Resources getResources() {
				return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						return new ByteArrayInputStream("supportTelecom=true".getBytes());
					}
				};
			}
		});
		// Cleared again after init so the factory rereads config from the replaced application
		// instead of a cached copy.
		forgetConfig();
		YgChannelAdapterFactory factory = YgChannelAdapterFactory.getInstance();
		// A China Mobile SIM (id 1) with only Telecom supported leaves no usable channel: an empty
		// name and null adapters.
		assertEquals("", factory.getPayChannelName(context));
		assertNull(factory.getSmsPayAdapter(context));
		assertNull(factory.getBasicAdapter(context));
		assertNull(factory.getCommunityAdapter(context));
	}

	@Test
	public void operatorCodesMapToChannelIds() {
		String[] codes = {"46000", "46001", "46003", "31026"};
		// Expected ids line up with codes by index; 31026 is not a mapped code, so it gives 0.
		int[] ids = {1, 4, 2, 0};
		for (int i = 0; i < codes.length; i++) {
			setSim(context, codes[i]);
			assertEquals(codes[i], ids[i], OperatorUtils.getOperatorChannelId(context));
		}
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		assertEquals(0, OperatorUtils.getOperatorChannelId(context));
	}

	@Test
	public void airplaneModeMakesTheOperatorUnavailable() {
		setSim(context, "46000");
		assertTrue(OperatorUtils.checkOperatorAvailability(context));
		assertTrue(OperatorUtils.channelIdIsCmcc(context, true));
		// With airplane mode on, the operator check fails and channelIdIsCmcc(true) follows it,
		// while passing false still reports Cmcc.
		Settings.System.putInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		assertFalse(OperatorUtils.checkOperatorAvailability(context));
		assertFalse(OperatorUtils.channelIdIsCmcc(context, true));
		assertTrue(OperatorUtils.channelIdIsCmcc(context, false));
	}
}

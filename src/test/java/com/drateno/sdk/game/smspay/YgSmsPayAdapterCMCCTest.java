/*
 * Checks the CMCC SMS-pay adapter, got from the channel factory with a China Mobile SIM, against
 * GameInterface, whose static paid flag each test sets. Every listener callback appends to one
 * string, so the order of outcomes can be asserted.
 */
package com.drateno.sdk.game.smspay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;

import com.drateno.sdk.game.Drateno4GameSmsPayListener;
import com.drateno.sdk.game.channel.YgChannelAdapterFactory;
import com.drateno.sdk.game.instance.manage.YgInstanceManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YgSmsPayAdapterCMCCTest {
	private Activity activity;
	private YgSmsPayAdapterBase adapter;
	private final StringBuilder results = new StringBuilder();
	private final Drateno4GameSmsPayListener listener = new Drateno4GameSmsPayListener() {
		public void onSuccess() {
			results.append("success ");
		}

		public void onFailed() {
			results.append("failed ");
		}

		public void onCanceled() {
			results.append("canceled ");
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
		adapter = YgChannelAdapterFactory.getInstance().getSmsPayAdapter(activity);
	}

	@After
	public void tearDown() {
		// The paid flag is static, so without this reset later tests would bill as paid.
		GameInterface.setPaid(false);
		YgChannelAdapterFactory.getInstance().destroyChannel();
		YgInstanceManage.getInstance().destroy();
	}

	@Test
	public void paidBillingReportsSuccess() {
		GameInterface.setPaid(true);
		adapter.pay(activity, "coins", listener);
		assertEquals("success ", results.toString());
	}

	@Test
	public void unpaidFailsAndAProductBoughtOnceIsNotBilledTwice() {
		// Trace: coins while unpaid fails; once paid, fullGame succeeds, and the second fullGame
		// is expected to report canceled instead of billing again.
		adapter.pay(activity, "coins", listener);
		GameInterface.setPaid(true);
		adapter.pay(activity, "fullGame", listener);
		adapter.pay(activity, "fullGame", listener);
		assertEquals("failed success canceled ", results.toString());
	}

	@Test
	public void unknownProductFails() {
		// An id absent from the product config must report failure.
		adapter.pay(activity, "nothing", listener);
		assertEquals("failed ", results.toString());
	}

	@Test
	public void confirmTipFollowsTheProductConfig() {
		final StringBuilder answers = new StringBuilder();
		YgIConfirmPayListener confirm = new YgIConfirmPayListener() {
			public void onResult(boolean canAlert) {
				answers.append(canAlert).append(' ');
			}
		};
		// Expected answers: coins true, fullGame false, unknown id false.
		adapter.showConfirmTip(activity, "coins", confirm);
		adapter.showConfirmTip(activity, "fullGame", confirm);
		adapter.showConfirmTip(activity, "nothing", confirm);
		assertEquals("true false false ", answers.toString());
	}
}

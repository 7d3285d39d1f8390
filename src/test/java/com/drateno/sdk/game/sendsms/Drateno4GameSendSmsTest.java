/*
 * Drives the SMS sender under Robolectric: each send shows a confirm dialog, and only the positive
 * button hands the text to SmsManager. The test fires the captured sent PendingIntent with a
 * result code and idles the main looper so the listener runs, collecting each result as text.
 */
package com.drateno.sdk.game.sendsms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.telephony.SmsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class Drateno4GameSendSmsTest {
	private Activity activity;
	private final StringBuilder results = new StringBuilder();
	private final Drateno4GameSendSmsListener listener = new Drateno4GameSendSmsListener() {
		public void callback(boolean isSuccess) {
			results.append(isSuccess).append(' ');
		}
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Cleared so a cancelled dialog reads as null rather than as an earlier send.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
	}

	/** Sends through the confirm dialog's button and returns what reached SmsManager. */
	private ShadowSmsManager.TextSmsParams sendAndClick(int button) {
		Drateno4GameSendSms.getInstance().sendSms(activity, "10086", "hello", listener);
		// Running queued main-thread work lets the dialog appear before its button is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		// Idling again lets the click's handling reach SmsManager before the last send is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}

	@Test
	public void confirmedTextIsSentAndItsResultReported() throws Exception {
		ShadowSmsManager.TextSmsParams sent = sendAndClick(AlertDialog.BUTTON_POSITIVE);
		assertEquals("10086", sent.getDestinationAddress());
		assertEquals("hello", sent.getText());
		// RESULT_OK must reach the listener as true, a generic failure as false.
		sent.getSentIntent().send(activity, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();

		sent = sendAndClick(AlertDialog.BUTTON_POSITIVE);
		sent.getSentIntent().send(activity, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("true false ", results.toString());
	}

	@Test
	public void twoTextsSentBeforeEitherResultBothReport() throws Exception {
		// Both texts are pending before either result arrives; each PendingIntent must still
		// report its own outcome, in the order fired.
		ShadowSmsManager.TextSmsParams first = sendAndClick(AlertDialog.BUTTON_POSITIVE);
		ShadowSmsManager.TextSmsParams second = sendAndClick(AlertDialog.BUTTON_POSITIVE);
		first.getSentIntent().send(activity, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		second.getSentIntent().send(activity, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("true false ", results.toString());
	}

	@Test
	public void cancelledDialogSendsNothing() {
		// The negative button sends nothing and calls no listener.
		assertNull(sendAndClick(AlertDialog.BUTTON_NEGATIVE));
		assertEquals("", results.toString());
	}
}

/*
 * Asks the user to confirm, then sends an SMS and reports whether the send succeeded to a
 * listener. The confirm button calls sendSmsPrivate, which registers a one-time broadcast receiver
 * under a random action string and hands SmsManager a PendingIntent for that action. The receiver
 * calls the listener and then unregisters itself. Callers reach the class through the lazily
 * created shared instance.
 */
package com.drateno.sdk.game.sendsms;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import java.util.List;
import java.util.UUID;

public class Drateno4GameSendSms {

	/**
	 * The per-call action string is built from this prefix plus a random UUID.
	 */
	private String SENT_SMS_ACTION = "SENT_SMS_ACTION";
	private String DELIVERED_SMS_ACTION = "DELIVERED_SMS_ACTION";

	private static Drateno4GameSendSms mInstance;

	/**
	 * Replaced on every send, so it holds only the most recent send's receiver.
	 */
	private BroadcastReceiver sentBR;

	public static Drateno4GameSendSms getInstance() {
		if (mInstance == null) {
			mInstance = new Drateno4GameSendSms();
		}
		return mInstance;
	}

	public void sendSms(final Context context, final String phoneNumber,
			final String content, final Drateno4GameSendSmsListener listener) {
		// Nothing is sent unless the positive button is pressed; cancelling just closes the dialog
		// and the listener is never called.
		new AlertDialog.Builder(context).setMessage("确认发送短信吗？仅收取普通短信通讯费。").setPositiveButton("确认", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				sendSmsPrivate(context, phoneNumber, content, listener);
				dialog.dismiss();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).show();
	}

	private void sendSmsPrivate(final Context context, final String phoneNumber,
			final String content, final Drateno4GameSendSmsListener listener) {
		// A fresh action per call lets each receiver react only to the result of its own send,
		// even when several sends overlap.
		final String sentAction = SENT_SMS_ACTION + ":" + UUID.randomUUID().toString();
		Intent sentIntent = new Intent(sentAction);
		// Limiting the broadcast to this package keeps other apps from receiving it.
		sentIntent.setPackage(context.getPackageName());
		PendingIntent sentPI = PendingIntent.getBroadcast(context, 0,
				sentIntent, 0);

		sentBR = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent == null || !sentAction.equals(intent.getAction())) {
					return;
				}
				// The result code comes from the SMS send; any value other than RESULT_OK is
				// reported as failure.
				switch (getResultCode()) {
					case Activity.RESULT_OK:
						if (listener != null) {
							listener.callback(true);
						}
						// Unregistering after the first result stops the receiver from outliving
						// this send.
						context.unregisterReceiver(this);
						break;
					default:
						if (listener != null) {
							listener.callback(false);
						}
						context.unregisterReceiver(this);
						break;
				}
			}
		};

		context.registerReceiver(sentBR, new IntentFilter(sentAction));

		SmsManager sms = SmsManager.getDefault();
		// A single SMS holds at most 70 characters in 16-bit encoding, so longer text is split by
		// divideMessage; every part uses the same sentPI.
		if (content.length() > 70) {
			List<String> divideContents = sms.divideMessage(content);
			for (String msg : divideContents) {
				sms.sendTextMessage(phoneNumber, null, msg, sentPI, null);
			}
		} else {
			sms.sendTextMessage(phoneNumber, null, content, sentPI, null);
		}
	}
}

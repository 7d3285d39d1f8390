/*
 * Callback through which an SMS billing reports success, failure or user cancellation.
 */
package com.drateno.sdk.game;

/**
 * 短信计费结果
 */
public interface Drateno4GameSmsPayListener {
	void onSuccess();

	void onFailed();

	void onCanceled();
}

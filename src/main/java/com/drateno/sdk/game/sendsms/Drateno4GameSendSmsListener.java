/*
 * Reports a text message's send outcome as one boolean.
 */
package com.drateno.sdk.game.sendsms;

/**
 * 短信发送结果
 */
public interface Drateno4GameSendSmsListener {
	void callback(boolean isSuccess);
}

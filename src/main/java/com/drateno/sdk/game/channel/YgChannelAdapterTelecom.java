/*
 * Channel with id 2 and name Telecom, so its config key is supportTelecom.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterTelecom extends YgChannelAdapterBase {
	public YgChannelAdapterTelecom() {
		super(2, "Telecom");
	}
}

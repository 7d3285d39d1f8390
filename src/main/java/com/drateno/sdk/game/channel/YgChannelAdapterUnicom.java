/*
 * Channel with id 4 and name Unicom, so its config key is supportUnicom.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterUnicom extends YgChannelAdapterBase {
	public YgChannelAdapterUnicom() {
		super(4, "Unicom");
	}
}

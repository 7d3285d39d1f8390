/*
 * Channel with id 1 and name Cmcc, so its config key is supportCmcc.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterCmcc extends YgChannelAdapterBase {
	public YgChannelAdapterCmcc() {
		super(1, "Cmcc");
	}
}

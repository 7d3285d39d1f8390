/*
 * Channel with id 32 and name Cmmm, so its config key is supportCmmm.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterCmmm extends YgChannelAdapterBase {
	public YgChannelAdapterCmmm() {
		super(32, "Cmmm");
	}
}

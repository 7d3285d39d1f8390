/*
 * Channel with id 16 and name Tom, so its config key is supportTom.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterTom extends YgChannelAdapterBase {
	public YgChannelAdapterTom() {
		super(16, "Tom");
	}
}

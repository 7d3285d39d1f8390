/*
 * Channel with id 8 and name Tencent, so its config key is supportTencent.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterTencent extends YgChannelAdapterBase {
	public YgChannelAdapterTencent() {
		super(8, "Tencent");
	}
}

/*
 * Channel with id 64 and name Uucun, so its config key is supportUucun.
 */
package com.drateno.sdk.game.channel;

public class YgChannelAdapterUucun extends YgChannelAdapterBase {
	public YgChannelAdapterUucun() {
		super(64, "Uucun");
	}
}

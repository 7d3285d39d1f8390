/*
 * Immutable value holding a billing channel's numeric id and name, and deriving from the name the
 * config key that says whether the channel is supported.
 */
package com.drateno.sdk.game.channel;

/**
 * 计费通道：id为一位，名字即配置中payChannelName的值
 */
public class YgChannelAdapterBase {
	/**
	 * The subclasses use the ids 1, 2, 4, 8, 16, 32 and 64.
	 */
	private final int mChannelId;
	private final String mChannelName;

	protected YgChannelAdapterBase(int channelId, String channelName) {
		mChannelId = channelId;
		mChannelName = channelName;
	}

	public int getChannelId() {
		return mChannelId;
	}

	public String getChannelName() {
		return mChannelName;
	}

	/**
	 * 配置中是否支持该通道的键，如supportCmcc
	 */
	public String getConfigChannelKey() {
		return "support" + mChannelName;
	}
}

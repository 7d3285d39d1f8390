/*
 * Pairs a billing channel, looked up by id through the channel factory, with its SMS-pay adapter.
 * Only id 1 gets an SMS-pay adapter, a new CMCC one; every other known id yields a model whose
 * SMS-pay adapter is null. Basic and community adapters are null for every channel.
 */
package com.drateno.sdk.game.channel;

import android.content.Context;

import com.drateno.sdk.game.basic.YgBasicAdapterBase;
import com.drateno.sdk.game.community.YgCommunityAdapterBase;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterBase;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterCMCC;

/**
 * 一个计费通道及其适配器
 */
public class YgChannelAdapterModel {
	private YgChannelAdapterBase mChannelAdapter;
	private YgSmsPayAdapterBase mSmsPayAdapter;

	/**
	 * 通道id为0或未知时返回null
	 */
	public static YgChannelAdapterModel createChannelModel(Context context, int channelId) {
		YgChannelAdapterBase channel = YgChannelAdapterFactory.createChannelFromId(channelId);
		if (channel == null) {
			return null;
		}
		YgChannelAdapterModel model = new YgChannelAdapterModel();
		model.mChannelAdapter = channel;
		// The test is on the raw id, not the channel object, so the model for id 2 (Telecom) has
		// no SMS-pay adapter.
		if (channelId == 1) {
			model.mSmsPayAdapter = new YgSmsPayAdapterCMCC();
		}
		return model;
	}

	public YgChannelAdapterBase getChannelAdapter() {
		return mChannelAdapter;
	}

	public YgSmsPayAdapterBase getSmsPayAdapter() {
		return mSmsPayAdapter;
	}

	/** 目前没有通道提供基础适配器 */
	public YgBasicAdapterBase getBasicAdapter() {
		return null;
	}

	/** 目前没有通道提供社区适配器 */
	public YgCommunityAdapterBase getCommunityAdapter() {
		return null;
	}
}

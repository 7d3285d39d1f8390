/*
 * Contract for handing out a channel's basic, SMS-pay and community adapters, each built from an
 * Android context; the factory test expects null for each kind when no channel is supported.
 */
package com.drateno.sdk.game.channel;

import android.content.Context;

import com.drateno.sdk.game.basic.YgBasicAdapterBase;
import com.drateno.sdk.game.community.YgCommunityAdapterBase;
import com.drateno.sdk.game.smspay.YgSmsPayAdapterBase;

/**
 * 为当前计费通道提供各类适配器
 */
public interface IAdapterFactory {
	YgBasicAdapterBase getBasicAdapter(Context context);

	YgSmsPayAdapterBase getSmsPayAdapter(Context context);

	YgCommunityAdapterBase getCommunityAdapter(Context context);
}

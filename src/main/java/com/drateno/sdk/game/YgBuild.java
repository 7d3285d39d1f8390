/*
 * Supplies one fixed raw resource name, whatever context is passed in.
 */
package com.drateno.sdk.game;

import android.content.Context;

public class YgBuild {
	/**
	 * 公共配置文件（raw资源）的名字，计费通道工厂读取同一个文件
	 */
	public static String getBaseConfigFileName(Context context) {
		return "drateno_4_game_common_config";
	}
}

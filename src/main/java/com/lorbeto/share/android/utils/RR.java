package com.lorbeto.share.android.utils;

import android.content.Context;

/**
 * Finds resources by name in the context's package.
 */
public class RR {
	/**
	 * 获取raw资源的id，没有该资源时返回0
	 */
	public static int raw(Context context, String name) {
		return context.getResources().getIdentifier(name, "raw", context.getPackageName());
	}
}

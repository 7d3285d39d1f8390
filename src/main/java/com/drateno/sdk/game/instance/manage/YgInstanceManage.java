/*
 * Process-wide registry of singletons keyed by name, so that one destroy call tears them all down
 * and empties the registry.
 */
package com.drateno.sdk.game.instance.manage;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理注册的单例，destroy时统一销毁
 */
public class YgInstanceManage {
	private static YgInstanceManage instance;
	private Map<String, YgIinstanceManage> mManages = new HashMap<String, YgIinstanceManage>();

	public static YgInstanceManage getInstance() {
		if (instance == null) {
			instance = new YgInstanceManage();
		}
		return instance;
	}

	public void addManage(String name, YgIinstanceManage manage) {
		// Registering under a name already used replaces the earlier entry, and destroy then never
		// reaches the replaced one.
		mManages.put(name, manage);
	}

	/**
	 * 销毁所有注册的单例并清空
	 */
	public void destroy() {
		for (YgIinstanceManage manage : mManages.values()) {
			manage.destroyInstance();
		}
		mManages.clear();
	}
}

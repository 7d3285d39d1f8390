package com.drateno.sdk.game.instance.manage;

/**
 * 可由 {@link YgInstanceManage} 统一销毁的单例
 */
public interface YgIinstanceManage {
	void destroyInstance();
}

/*
 * Answer of showConfirmTip; the CMCC test expects true for coins only.
 */
package com.drateno.sdk.game.smspay;

/**
 * 是否可以弹出确认框
 */
public interface YgIConfirmPayListener {
	void onResult(boolean canAlert);
}

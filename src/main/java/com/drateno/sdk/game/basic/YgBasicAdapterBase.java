/*
 * Abstract base for channel basic adapters; each must implement destroy.
 */
package com.drateno.sdk.game.basic;

public abstract class YgBasicAdapterBase {
	public abstract void destroy();
}

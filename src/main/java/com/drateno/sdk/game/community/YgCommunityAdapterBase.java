/*
 * Empty abstract base for a channel's community adapter; it declares no members.
 */
package com.drateno.sdk.game.community;

public abstract class YgCommunityAdapterBase {
}

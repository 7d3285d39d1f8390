package com.drateno.sdk.game.channel;

/**
 * 计费通道相关常量的标记接口
 */
public interface YgIChannelConst {
}

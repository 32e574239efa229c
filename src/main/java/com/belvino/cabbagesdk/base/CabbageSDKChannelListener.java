package com.belvino.cabbagesdk.base;

/**
 * 渠道扩展接口：游戏侧对渠道扩展调用的入口，与 CabbageSDKCustomListener 为同一组调用
 */
public interface CabbageSDKChannelListener extends CabbageSDKCustomListener {
}

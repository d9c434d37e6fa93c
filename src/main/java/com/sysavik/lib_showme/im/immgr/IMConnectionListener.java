package com.sysavik.lib_showme.im.immgr;

/**
 * Receives connection changes; onDisconnected gets -1 and "connectInterrupt" from IMManagerImpl.
 */
public interface IMConnectionListener {
    /**
     * 通知连接成功
     */
    void onConnected();

    /**
     * 连接断开
     *
     * @param resultCode 结果码
     * @param reason     原因
     */
    void onDisconnected(int resultCode, String reason);
}

package com.jalrinor.fire.ui.dialog;

/**
 * Implementers report the protocol type and receive close and load-failure events.
 */
public interface ProtocolRequestCallback {
    String getProtocolType();

    /**
     * 协议请求失败页面关闭 回调
     */
    void onProtocolClose();

    /**
     * 加载失败回调
     *
     * @param errorCode
     * @param msg
     */
    void onFail(int errorCode, String msg);
}

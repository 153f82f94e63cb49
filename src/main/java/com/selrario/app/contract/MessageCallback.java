package com.selrario.app.contract;

/** 信息回调接口 */
public interface MessageCallback {

    /** 信息响应 */
    void onMessage(String message);

    /** 初始化状态栏 */
    void initStatusBar();
}

package com.selrario.app.contract;

/** 状态回调接口 */
public interface StatusCallback {
    /** 初始化状态栏 */
    void initStatusBar();

    /** 响应开始 */
    void onLoading();

    /** 响应结束 */
    void onFinished();

    /** 显示信息 */
    void onMessage(String message);
}

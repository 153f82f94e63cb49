package com.selrario.app.contract;

/** 完成回调接口 */
public interface CompleteCallback {
    /** 初始化状态栏 */
    void initStatusBar();
}

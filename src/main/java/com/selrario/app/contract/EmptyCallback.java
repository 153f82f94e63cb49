package com.selrario.app.contract;

/**
 * 空数据回调接口
 */
public interface EmptyCallback {
    /**
     * 初始化状态栏回调
     */
    void initStatusBar();
}

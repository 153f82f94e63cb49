package com.selrario.app.contract;

/**
 * 文本回调接口
 */
public interface TextCallback {
    /** 显示信息 */
    void onMessage(String message);
}

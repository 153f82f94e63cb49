package com.selrario.app.net;

/**
 * 提供对话框消失时网络请求终止接口
 */
public interface CancelListener {

    /**
     * 取消网络请求
     */
    void onCancel();
}

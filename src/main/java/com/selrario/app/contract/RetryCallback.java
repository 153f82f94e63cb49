package com.selrario.app.contract;

/**
 * 重新尝试回调接口
 */
public interface RetryCallback {
    /**
     * Fragment第一次不可见回调
     */
    void onFirstInvisible();
}

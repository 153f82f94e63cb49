package com.selrario.app.contract;

/** 结果回调接口 */
public interface ResultCallback {

    /** 设置结果 */
    void onResult(int resultCode, Object data);
}

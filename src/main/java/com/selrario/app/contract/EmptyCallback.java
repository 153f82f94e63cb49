package com.selrario.app.contract;

/**
 * 空数据回调接口
 */
public interface EmptyCallback {
    /**
     * 反馈提交成功回调
     */
    void onFeedbackSubmitted();
}

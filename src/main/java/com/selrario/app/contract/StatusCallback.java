package com.selrario.app.contract;

/** 状态回调接口 */
public interface StatusCallback {
    /** 初始化状态栏 */
    void initStatusBar();

    /** 图片上传失败 */
    void onImageUploadFailed();

    /** 响应结束 */
    void onFinished();

    /** 图片上传成功，返回图片地址 */
    void onImageUploaded(String imageUrl);
}

package com.selrario.app.contract;

/** 状态回调接口 */
public interface StatusCallback {
    /** 评论发布成功 */
    void onCommentPosted();

    /** 图片上传失败 */
    void onImageUploadFailed();

    /** 评论发布失败 */
    void onCommentPostFailed();

    /** 图片上传成功，返回图片地址 */
    void onImageUploaded(String imageUrl);
}

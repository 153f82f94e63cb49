package com.selrario.app.contract;

import com.selrario.app.bean.OtherBindStatus;

/** 第三方绑定回调接口 */
public interface OtherBindCallback {
    /** 绑定状态加载 */
    void onBindStatusLoaded(OtherBindStatus bindStatus);

    /** 申请绑定成功 */
    void onBindSuccess(String type);

    /** 申请解除绑定成功 */
    void onUnbindSuccess(String type);

    /** 头像上传成功 */
    void onAvatarUploaded(String url);

    /** 头像保存成功 */
    void onAvatarSaved(String headImg);
}

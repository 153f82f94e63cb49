package com.selrario.app.contract;

import com.selrario.app.bean.MineWeb;
import com.selrario.app.bean.UserInfo;

/** 用户信息接口 */
public interface UserProfileCallback {

    /** 验证码发送成功 */
    void onVerifyCodeSent();

    /** 个人中心网络请求成功回调 */
    void onMineWebLoaded(MineWeb mineWeb);

    /** 用户信息加载 */
    void onUserInfoLoaded(UserInfo info);
}

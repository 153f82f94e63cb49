package com.selrario.app.contract;

import com.selrario.app.bean.UserInfo;

/**
 * 用户信息回调接口
 */
public interface UserInfoCallback {
    /** 初始化参数 */
    void initParams();
    /** 用户信息加载成功回调 */
    void onUserInfoLoaded(UserInfo userInfo);
}

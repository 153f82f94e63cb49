package com.selrario.app.contract;

import com.selrario.app.bean.MineWeb;
import com.selrario.app.bean.UserInfo;

/** 用户信息接口 */
public interface UserProfileCallback {

    /** 初始化状态栏 */
    void initStatusBar();

    /** 个人中心网络请求成功回调 */
    void onMineWebLoaded(MineWeb mineWeb);

    /** 用户信息加载 */
    void onUserInfoLoaded(UserInfo info);
}

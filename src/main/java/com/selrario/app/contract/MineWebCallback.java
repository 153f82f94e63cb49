package com.selrario.app.contract;

import com.selrario.app.bean.MineWeb;

/** 个人中心网络数据回调接口 */
public interface MineWebCallback {
    /** 个人中心网络请求成功回调 */
    void onMineWebLoaded(MineWeb mineWeb);
}

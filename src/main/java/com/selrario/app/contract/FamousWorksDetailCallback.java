package com.selrario.app.contract;

import com.selrario.app.bean.FamousWorksDetail;

/**
 * 大咖作品详情回调接口
 */
public interface FamousWorksDetailCallback {
    /**
     * 大咖作品详情加载成功回调
     * 返回大咖作品详情数据
     */
    void onDetailLoaded(FamousWorksDetail detail);
}

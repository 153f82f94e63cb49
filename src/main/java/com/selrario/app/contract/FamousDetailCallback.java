package com.selrario.app.contract;

import com.selrario.app.bean.FamousDetailInfo;

/**
 * 名人详情页面回调接口
 */
public interface FamousDetailCallback {
    /**
     * 名人详情数据加载回调
     */
    void onDetailLoaded(FamousDetailInfo detailInfo);
    
    /**
     * 收藏请求成功回调
     */
    void onCollected();
}

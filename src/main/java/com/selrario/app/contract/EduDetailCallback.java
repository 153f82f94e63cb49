package com.selrario.app.contract;

import com.selrario.app.bean.EduDetailInfo;

/**
 * 教育详情回调接口
 */
public interface EduDetailCallback {
    /**
     * 教育详情加载成功回调
     * 返回教育详情数据
     */
    void onDetailLoaded(EduDetailInfo detailInfo);
    
    /**
     * 收藏状态更新回调
     */
    void onFavoriteChanged();
    
    /**
     * 分享链接设置回调
     */
    void onShareLink(String shareLink);
    
    /**
     * 刷新完成回调
     */
    void onRefresh();
    
    /**
     * 加载错误回调
     */
    void onError();
    
    /**
     * 加载完成回调
     */
    void onFinished();

    /** 显示信息 */
    void onMessage(String message);
}

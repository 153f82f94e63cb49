package com.selrario.app.contract;

import com.selrario.app.bean.DanmuResult;
import com.selrario.app.bean.LiveDetailInfo;

/**
 * 直播详情回调接口
 */
public interface LiveDetailCallback {
    /**
     * 直播详情加载成功回调
     * 返回直播详情数据
     */
    void onDetailLoaded(LiveDetailInfo detailInfo);
    
    /**
     * 点赞成功回调
     */
    void onLiked();
    
    /**
     * 关闭页面回调
     */
    void onRelatedItemOpened();
    
    /**
     * 弹幕加载结果回调
     * 返回获取到的弹幕结果
     */
    void onDanmuLoaded(DanmuResult danmuResult);
    
    /**
     * 收藏成功回调
     */
    void onCollected();
}

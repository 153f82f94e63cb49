package com.selrario.app.contract;

import com.selrario.app.bean.LiveDetailInfo;

/**
 * 直播详情回调接口
 */
public interface LiveDetailViewCallback {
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
     * 收藏成功回调
     */
    void onCollected();
    
    /**
     * 关闭页面回调
     */
    void onRelatedItemOpened();
    
    /**
     * 评论发表成功回调
     */
    void onCommentPosted();
    
    /**
     * 评论增加回调
     */
    void onCommentAdded();
}

package com.selrario.app.contract;

import com.selrario.app.bean.VodDetailInfo;

/**
 * 点播详情回调接口
 */
public interface VodDetailCallback {
    /**
     * 点播详情加载成功回调
     * 返回点播详情数据
     */
    void onDetailLoaded(VodDetailInfo detailInfo);
    
    /**
     * 评论页回复发表成功回调
     */
    void onReplyPosted();
    
    /**
     * 点赞成功回调
     */
    void onLiked();
    
    /**
     * 收藏请求成功回调
     */
    void onCollected();
    
    /**
     * 评论发表成功回调
     */
    void onCommentPosted();
    
    /**
     * 简介页打开其他条目回调
     */
    void onRelatedItemOpened();
}

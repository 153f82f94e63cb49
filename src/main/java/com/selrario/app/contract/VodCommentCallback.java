package com.selrario.app.contract;

import com.selrario.app.bean.VodComment;

import java.util.List;

/**
 * 点播评论回调接口
 */
public interface VodCommentCallback {
    /**
     * 评论列表加载成功回调
     * 返回评论列表
     */
    void onCommentsLoaded(boolean isRefresh, List<VodComment> vodComments, boolean hasMore);
    
    /**
     * 评论页回复发表成功回调
     */
    void onReplyPosted();
    
    /**
     * 加载开始回调
     */
    void onLoadStart();
    
    /**
     * 评论加载失败回调
     */
    void onCommentsLoadFailed();
}

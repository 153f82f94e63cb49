package com.selrario.app.contract;

import com.selrario.app.bean.EduComment;

import java.util.List;

/**
 * 教育评论刷新回调接口
 */
public interface EduCommentRefreshCallback {
    /**
     * 评论加载失败回调
     */
    void onCommentsLoadFailed();
    
    /**
     * 评论列表加载成功回调
     * 返回评论列表
     */
    void onCommentsLoaded(boolean isRefresh, List<EduComment> comments, boolean hasMore);
}

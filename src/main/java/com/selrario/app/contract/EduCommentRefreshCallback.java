package com.selrario.app.contract;

import com.selrario.app.bean.EduComment;

import java.util.List;

/**
 * 教育评论刷新回调接口
 */
public interface EduCommentRefreshCallback {
    /**
     * 刷新评论回调
     */
    void onRefresh();
    
    /**
     * 评论列表加载成功回调
     * 返回评论列表
     */
    void onCommentsLoaded(boolean isRefresh, List<EduComment> comments, boolean hasMore);
}

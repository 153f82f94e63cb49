package com.selrario.app.contract;

import com.selrario.app.bean.NewsComment;

import java.util.List;

/** 新闻评论回调接口 */
public interface NewsCommentCallback {
    /** 评论列表加载 */
    void onCommentsLoaded(boolean isRefresh, List<NewsComment> comments, boolean hasMore);

    /** 评论列表加载失败 */
    void onCommentsLoadFailed();

    /** 评论发表成功 */
    void onCommentPosted(String content);
}

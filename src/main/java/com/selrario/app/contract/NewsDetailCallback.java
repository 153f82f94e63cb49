/*
 * Lists what a news detail screen receives: the detail, the bottom news block, the comment list,
 * comment posting, collecting and a detail-load failure.
 */
package com.selrario.app.contract;

import com.selrario.app.bean.BottomNews;
import com.selrario.app.bean.NewsComment;
import com.selrario.app.bean.NewsDetailInfo;

import java.util.List;

/**
 * 新闻详情回调接口
 */
public interface NewsDetailCallback {
    /**
     * 新闻详情加载成功回调
     * 返回新闻详情对象
     */
    void onDetailLoaded(NewsDetailInfo detailInfo);
    
    /**
     * 底部新闻加载成功回调
     * 返回底部新闻对象
     */
    void onBottomNewsLoaded(BottomNews bottomNews);
    
    /**
     * 新闻详情加载失败回调
     */
    void onDetailLoadFailed();
    
    /**
     * 收藏请求成功回调
     */
    void onCollected();

    /** 评论发表成功回调 */
    void onCommentPosted(String content);

    /**
     * Delivers the news comments as one plain list, without the refresh and has-more flags used by
     * the paged NewsCommentCallback.
     */
    void onCommentsLoaded(List<NewsComment> newsComments);
}

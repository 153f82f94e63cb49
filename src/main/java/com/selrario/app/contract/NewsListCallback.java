package com.selrario.app.contract;

import com.selrario.app.bean.NewsInfo;

import java.util.List;

/**
 * 新闻列表回调接口
 */
public interface NewsListCallback {
    /**
     * 新闻列表加载成功回调
     * 返回新闻列表
     */
    void onNewsLoaded(boolean isRefresh, List<NewsInfo> newsInfos, boolean hasMore);
    
    /**
     * 列表加载失败回调
     */
    void onListLoadFailed();
}

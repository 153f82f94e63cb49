package com.selrario.app.contract;

import com.selrario.app.bean.EduInfo;
import com.selrario.app.bean.FamousInfo;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.VodInfo;

import java.util.List;

/**
 * 内容列表回调接口
 */
public interface ContentListCallback {
    /**
     * 新闻列表加载成功回调
     * 返回新闻列表
     */
    void onNewsLoaded(boolean isRefresh, List<NewsInfo> newsInfos, boolean hasMore);
    
    /**
     * 视频列表加载成功回调
     * 返回视频列表
     */
    void onVodsLoaded(boolean isRefresh, List<VodInfo> vodInfos, boolean hasMore);

    /**
     * 教育列表加载成功回调
     * 返回教育列表
     */
    void onEdusLoaded(boolean isRefresh, List<EduInfo> eduInfos, boolean hasMore);

    /**
     * 直播列表加载成功回调
     * 返回直播列表
     */
    void onLivesLoaded(boolean isRefresh, List<LiveInfo> liveInfos, boolean hasMore);
    
    /**
     * 大咖名录列表加载成功回调
     * 返回大咖名录列表
     */
    void onFamousLoaded(boolean isRefresh, List<FamousInfo> famousInfos, boolean hasMore);
    
    /**
     * 列表加载失败回调
     */
    void onListLoadFailed();
}

package com.selrario.app.contract;

import com.selrario.app.bean.EduInfo;
import com.selrario.app.bean.FamousInfo;
import com.selrario.app.bean.FamousWorks;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.VodInfo;

import java.util.List;

/** 搜索结果回调接口 */
public interface SearchResultCallback {
    /** 点播搜索结果回调 */
    void onVodsLoaded(List<VodInfo> dataList, boolean isRefresh, boolean hasMore);

    /** 直播搜索结果回调 */
    void onLivesLoaded(boolean isRefresh, List<LiveInfo> dataList, boolean hasMore);

    /** 教育搜索结果回调 */
    void onEdusLoaded(boolean isRefresh, List<EduInfo> dataList, boolean hasMore);

    /** 新闻搜索结果回调 */
    void onNewsLoaded(boolean isRefresh, List<NewsInfo> dataList, boolean hasMore);

    /** 大咖名录搜索结果回调 */
    void onFamousLoaded(boolean isRefresh, List<FamousInfo> dataList, boolean hasMore);
    
    /** 名作搜索结果回调 */
    void onFamousWorksLoaded(boolean isRefresh, List<FamousWorks> dataList, boolean hasMore);

    /** 列表加载失败回调 */
    void onListLoadFailed();
}

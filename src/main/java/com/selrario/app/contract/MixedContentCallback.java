package com.selrario.app.contract;

import com.selrario.app.bean.FamousWorks;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.VodInfo;

import java.util.List;

/** 混合内容列表回调接口 */
public interface MixedContentCallback {
    /** 新闻列表加载 */
    void onNewsLoaded(boolean isRefresh, List<NewsInfo> newsInfos, boolean hasMore);

    /** 点播视频加载 */
    void onVodsLoaded(boolean isRefresh, List<VodInfo> vodInfos, boolean hasMore);

    /** 列表加载失败回调 */
    void onListLoadFailed();

    /** 直播列表加载回调 */
    void onLivesLoaded(boolean isRefresh, List<LiveInfo> liveInfos, boolean hasMore);

    /** 大咖作品加载 */
    void onFamousWorksLoaded(boolean isRefresh, List<FamousWorks> famousWorks, boolean hasMore);
}

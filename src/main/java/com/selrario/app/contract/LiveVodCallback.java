package com.selrario.app.contract;

import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.VodInfo;

import java.util.List;

/**
 * 直播点播回调接口
 */
public interface LiveVodCallback {
    /**
     * 直播列表加载成功回调
     * 返回直播列表
     */
    void onLivesLoaded(List<LiveInfo> liveInfos);
    
    /**
     * 点播列表加载成功回调
     * 返回点播列表
     */
    void onVodsLoaded(List<VodInfo> vodInfos, boolean isRefresh, boolean hasMore);
    
    /**
     * 列表加载失败回调
     */
    void onListLoadFailed();
}

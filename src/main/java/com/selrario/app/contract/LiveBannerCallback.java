package com.selrario.app.contract;

import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.LiveInfo;

import java.util.List;

/**
 * 直播广告回调接口
 */
public interface LiveBannerCallback {
    /**
     * 广告加载成功回调
     * 返回广告列表
     */
    void onBannersLoaded(List<BannerInfo> banners);
    
    /**
     * 直播列表加载成功回调
     * 返回直播列表
     */
    void onLivesLoaded(boolean isRefresh, List<LiveInfo> liveInfos, boolean hasMore);
    
    /**
     * 列表加载失败回调
     */
    void onListLoadFailed();
}

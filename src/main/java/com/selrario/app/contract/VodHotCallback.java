package com.selrario.app.contract;

import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.bean.VodHotInfo;

import java.util.List;

/**
 * 点播热门回调接口
 */
public interface VodHotCallback {
    /**
     * 标签列表加载成功回调
     * 返回标签列表
     */
    void onTabsLoaded(List<TabInfo> tabInfos);
    
    /**
     * 点播热门数据加载成功回调
     * 返回点播热门数据
     */
    void onVodHotLoaded(VodHotInfo vodHotInfo);
    
    /**
     * Banner加载成功回调
     * 返回Banner列表
     */
    void onBannersLoaded(List<BannerInfo> banners);
}

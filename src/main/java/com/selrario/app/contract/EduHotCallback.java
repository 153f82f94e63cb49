package com.selrario.app.contract;

import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.EduHotInfo;

import java.util.List;

/**
 * 教育热门回调接口
 */
public interface EduHotCallback {
    /**
     * 教育热门数据加载成功回调
     * 返回教育热门数据
     */
    void onEduHotLoaded(EduHotInfo eduHotInfo);
    
    /**
     * Banner加载成功回调
     * 返回Banner列表
     */
    void onBannersLoaded(List<BannerInfo> banners);
}

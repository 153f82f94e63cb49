/*
 * Declares what a home screen implements to receive its loaded data: the top image, the banners,
 * the recommendations, the notices, a text message and the whole index payload, each through its
 * own method.
 */
package com.selrario.app.contract;

import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.IndexData;
import com.selrario.app.bean.IndexRecommend;
import com.selrario.app.bean.NoticeInfo;
import com.selrario.app.bean.TopImg;

import java.util.List;

/**
 * 首页回调接口
 */
public interface IndexCallback {
    /**
     * 首页顶部图片加载成功回调
     * 返回顶部图片对象
     */
    void onTopImgLoaded(TopImg topImg);
    
    /**
     * 首页Banner图加载成功回调
     * 返回Banner图列表
     */
    void onBannersLoaded(List<BannerInfo> banners);
    
    /**
     * 首页推荐列表加载成功回调
     * 返回推荐列表
     */
    void onRecommendLoaded(List<IndexRecommend> recommends);
    
    /**
     * 公告列表加载成功回调
     * 返回公告列表
     */
    void onNoticesLoaded(List<NoticeInfo> notices);
    
    /**
     * 显示信息回调
     */
    void onMessage(String message);
    
    /**
     * Receives the full home-page payload as one IndexData, separate from the per-section calls
     * above.
     */
    void onIndexLoaded(IndexData data);
}

/*
 * Fetches the news home screen's banner list and hot-news bundle from NewsService and passes each
 * straight to NewsHotCallback. The two requests are independent of each other.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.NewsHotInfo;
import com.selrario.app.contract.NewsHotCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.NewsService;

import java.util.List;

/**
 * 新闻轮播图与热门新闻请求
 */
public class HomeBannerPresenter extends BaseRxLoader<NewsHotCallback>{

    public HomeBannerPresenter(Context context, NewsHotCallback baseActivity) {
        super(context, baseActivity);
    }

    public void loadBanners() {
        final ApiSubscriber<List<BannerInfo>> apiSubscriber = new ApiSubscriber<List<BannerInfo>>(new ResultCallback<List<BannerInfo>>() {
            @Override
            public void onResult(List<BannerInfo> bannerInfos) {
                // The list is passed on as received. No error listener is set, so a failure gives
                // the callback nothing.
                data.onBannersLoaded(bannerInfos);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(NewsService.class)
                .getNewsBanners().map(new HttpResultFunc<List<BannerInfo>>()), apiSubscriber);
    }

    public void loadNewsHot() {
        final ApiSubscriber<NewsHotInfo> apiSubscriber = new ApiSubscriber<NewsHotInfo>(new ResultCallback<NewsHotInfo>() {
            @Override
            public void onResult(NewsHotInfo newsHotInfos) {
                data.onNewsHotLoaded(newsHotInfos);
            }
        }, context, false);
        // Like the banners, this request is neither paged nor filtered, and a failure produces no
        // callback.
        subscribeIoToMain(apiClient.createService(NewsService.class)
                .getHotNews().map(new HttpResultFunc<NewsHotInfo>()), apiSubscriber);
    }
}

/*
 * Feeds the home screen. Banners, index data, recommendations and notices are requested when the
 * presenter is built and again on each refresh event. They go out as four separate requests, and
 * their results reach the view through four different callbacks in whatever order they return.
 * loadTopImg is in neither group and runs only when called, and the AppPreferences passed in is
 * handed to BaseRxLoader.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.IndexData;
import com.selrario.app.bean.IndexRecommend;
import com.selrario.app.bean.NoticeInfo;
import com.selrario.app.bean.TopImg;
import com.selrario.app.contract.IndexCallback;
import com.selrario.app.contract.ResultCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.api.HomeApi;
import com.selrario.app.utils.AppPreferences;

import java.util.List;

public class IndexPresenter extends BaseRxLoader<IndexCallback> implements ResultCallback {

    public static final int EVENT_REFRESH = 1;
    /**
     * Starts false and is set to true when a refresh event arrives.
     */
    private boolean loaded = false;

    public IndexPresenter(Context context, IndexCallback data, AppPreferences appHelper) {
        super(context, data, appHelper);
        subscribeEvents(this);
        // Only onResult sets loaded, so it is still false here and the four home sections are
        // requested every time a presenter is built.
        if (!loaded) {
            loadBanners();
            loadIndexData();
            loadRecommend();
            loadNotice();
        }
    }

    @Override
    public void onResult(int event, Object result) {
        // A refresh reloads the same four sections as construction. Each section has its own
        // subscriber, so one failed request does not stop the other three.
        if (event == EVENT_REFRESH) {
            loaded = true;
            loadBanners();
            loadIndexData();
            loadRecommend();
            loadNotice();
        }
    }

    /**
     * Not part of the startup or refresh set; the view has to call this itself to get the top
     * image.
     */
    public void loadTopImg() {
        ApiSubscriber<TopImg> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<TopImg>() {
            @Override
            public void onResult(TopImg topImg) {
                data.onTopImgLoaded(topImg);
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(HomeApi.class).getTopImages()
                .map(new HttpResultFunc<TopImg>()), apiSubscriber);
    }

    public void loadBanners() {
        ApiSubscriber<List<BannerInfo>> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<List<BannerInfo>>() {
            @Override
            public void onResult(List<BannerInfo> list) {
                data.onBannersLoaded(list);
            }
        }, context, false);

        // HttpResultFunc yields the list that onBannersLoaded receives. The index, recommendation
        // and notice loaders below follow the same pattern with their own types.
        subscribeIoToMain(apiClient.createService(HomeApi.class).getHomeBanners()
                .map(new HttpResultFunc<List<BannerInfo>>()), apiSubscriber);
    }

    public void loadIndexData() {
        ApiSubscriber<IndexData> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<IndexData>() {
            @Override
            public void onResult(IndexData indexData) {
                data.onIndexLoaded(indexData);
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(HomeApi.class).getIndexData()
                .map(new HttpResultFunc<IndexData>()), apiSubscriber);
    }

    public void loadRecommend() {
        ApiSubscriber<List<IndexRecommend>> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<List<IndexRecommend>>() {
            @Override
            public void onResult(List<IndexRecommend> list) {
                data.onRecommendLoaded(list);
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(HomeApi.class).getRecommendations()
                .map(new HttpResultFunc<List<IndexRecommend>>()), apiSubscriber);
    }

    public void loadNotice() {
        ApiSubscriber<List<NoticeInfo>> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<List<NoticeInfo>>() {
            @Override
            public void onResult(List<NoticeInfo> list) {
                data.onNoticesLoaded(list);
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(HomeApi.class).getNotices()
                .map(new HttpResultFunc<List<NoticeInfo>>()), apiSubscriber);
    }
}

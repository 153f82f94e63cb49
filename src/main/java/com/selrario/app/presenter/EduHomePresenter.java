/*
 * Fetches the two parts of the training home screen from EducationApi, a banner list and a
 * hot-content bundle, and passes each straight to EduHotCallback. The two requests are independent
 * and can be called in any order. Neither passes an error listener, so a failure produces no
 * callback here.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.EduHotInfo;
import com.selrario.app.contract.EduHotCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.EducationApi;

import java.util.List;

/**
 * 培训轮播图与热门数据请求
 */
public class EduHomePresenter extends BaseRxLoader<EduHotCallback>{

    public EduHomePresenter(Context context, EduHotCallback baseActivity) {
        super(context, baseActivity);
    }

    public void loadBanners() {
        final ApiSubscriber<List<BannerInfo>> apiSubscriber = new ApiSubscriber<List<BannerInfo>>(new ResultCallback<List<BannerInfo>>() {
            @Override
            public void onResult(List<BannerInfo> bannerInfos) {
                // The list is handed over as received, with no null or empty check.
                data.onBannersLoaded(bannerInfos);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(EducationApi.class)
                .getBanners().map(new HttpResultFunc<List<BannerInfo>>()), apiSubscriber);
    }

    public void loadEduHot() {
        final ApiSubscriber<EduHotInfo> apiSubscriber = new ApiSubscriber<EduHotInfo>(new ResultCallback<EduHotInfo>() {
            @Override
            public void onResult(EduHotInfo eduHotInfo) {
                data.onEduHotLoaded(eduHotInfo);
            }
        }, context, false);
        // Takes no arguments, so the hot content is neither paged nor filtered by column.
        subscribeIoToMain(apiClient.createService(EducationApi.class)
                .getHotInfo().map(new HttpResultFunc<EduHotInfo>()), apiSubscriber);
    }
}

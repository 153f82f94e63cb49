/*
 * Loads the three parts of the home video screen (tab list, banners and hot videos) from
 * VodService and hands each to its own VodHotCallback method. The three calls share no state and
 * each builds its own subscriber, so they can be issued in any order, and each result arrives
 * separately. None of them sets an error listener, so a failed load calls no callback method from
 * here.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.bean.VodHotInfo;
import com.selrario.app.contract.VodHotCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.SuccessListener;
import com.selrario.app.net.api.VodService;

import java.util.List;

public class HomePresenter extends BaseRxLoader<VodHotCallback> {
    public HomePresenter(Context context, VodHotCallback core) {
        super(context, core);
    }

    public void loadTabs() {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<List<TabInfo>>() {
            @Override
            public void onResult(List<TabInfo> data) {
                // The local variable only copies the callback field; the outer class name is
                // needed because the parameter data hides that field.
                VodHotCallback core = HomePresenter.this.data;
                core.onTabsLoaded(data);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(VodService.class).getVodTabs()
                .map(new HttpResultFunc()), subscriber);
    }

    public void loadBanners() {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<List<BannerInfo>>() {
            @Override
            public void onResult(List<BannerInfo> data) {
                VodHotCallback core = HomePresenter.this.data;
                core.onBannersLoaded(data);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(VodService.class).getVodBanners()
                .map(new HttpResultFunc()), subscriber);
    }

    public void loadHotVod() {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<VodHotInfo>() {
            @Override
            public void onResult(VodHotInfo data) {
                VodHotCallback core = HomePresenter.this.data;
                core.onVodHotLoaded(data);
            }
        }, context, false);
        // Unlike the two list loads, the hot-video result is a single VodHotInfo object.
        subscribeIoToMain(apiClient.createService(VodService.class).getHotVods()
                .map(new HttpResultFunc()), subscriber);
    }
}

/*
 * Loads the banners and a paged live list from LiveService and hands both to the
 * LiveBannerCallback view. pageIndex counts successfully loaded pages and is turned into an item
 * offset for each list request. Banner loading does not touch pageIndex.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.BannerInfo;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.contract.LiveBannerCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.LiveService;

import java.util.List;

public class HomeListPresenter extends BaseRxLoader<LiveBannerCallback> {

    private int pageIndex = 0;

    public HomeListPresenter(Context context, LiveBannerCallback dataView) {
        super(context, dataView);
    }

    public void loadBanners() {

        ApiSubscriber<List<BannerInfo>> subscriber =
                new ApiSubscriber<>(new ResultCallback<List<BannerInfo>>() {
                    @Override
                    public void onResult(List<BannerInfo> dataList) {
                        // Banners go to the view only on success. No ErrorListener is given.
                        data.onBannersLoaded(dataList);
                    }
                }, context,false);

        subscribeIoToMain(
                apiClient.createService(LiveService.class)
                        .getLiveBanners()
                        .map(new HttpResultFunc<List<BannerInfo>>()),
                subscriber);
    }

    public void loadLiveList(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh resets the offset to the start of the list. isRefresh is also passed back
            // so the view can tell a replacement from an appended page.
            pageIndex = 0;
        }

        ApiSubscriber<List<LiveInfo>> subscriber =
                new ApiSubscriber<>(new ResultCallback<List<LiveInfo>>() {
                    @Override
                    public void onResult(List<LiveInfo> dataList) {
                        // A full page of 20 items signals that more may follow. A shorter page,
                        // such as 7 items, passes false.
                        data.onLivesLoaded(isRefresh, dataList,
                                dataList.size() ==20);

                        // The counter moves only after a successful load, so a failed page is
                        // requested again on the next call.
                        pageIndex++;
                    }
                }, context,false,
                        new ErrorListener() {
                            @Override
                            public void onError(String error) {
                                // On failure the view is told through onListLoadFailed and
                                // pageIndex stays unchanged.
                                data.onListLoadFailed();
                            }
                        });


        // The offset is pageIndex times 20. For example, after two loaded pages pageIndex is 2, so
        // the request asks from offset 40.
        subscribeIoToMain(
                apiClient.createService(LiveService.class)
                        .getLiveInfos(pageIndex * 20)
                        .map(new HttpResultFunc<List<LiveInfo>>()),
                subscriber);
    }
}

/*
 * Loads live and on-demand video lists for a column and keeps a separate counter for each.
 * loadVods pages 20 at a time, with refresh and error handling. loadLives has neither, and passes
 * its counter to getLiveList as is instead of multiplying it by 20.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.contract.LiveVodCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.LiveService;
import com.selrario.app.net.api.VodService;

import java.util.List;

/**
 * 直播与点播列表数据请求
 */
public class VideoListPresenter extends BaseRxLoader<LiveVodCallback>{

    /**
     * Nothing here resets this counter. It grows by one per live reply for as long as the
     * presenter lives.
     */
    int livePage = 0;
    int vodPage = 0;

    public VideoListPresenter(Context context, LiveVodCallback data) {
        super(context, data);
    }

    public void loadLives(String columnId) {
        final ApiSubscriber<List<LiveInfo>> apiSubscriber = new ApiSubscriber<List<LiveInfo>>(new ResultCallback<List<LiveInfo>>() {
            @Override
            public void onResult(List<LiveInfo> liveInfos) {
                data.onLivesLoaded(liveInfos);
                livePage++;
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(LiveService.class)
                .getLiveList(livePage, columnId).map(new HttpResultFunc<List<LiveInfo>>()), apiSubscriber);
    }

    public void loadVods(final boolean refresh, String columnId) {
        if (refresh) {
            // Only the on-demand counter is reset; livePage keeps its value.
            vodPage = 0;
        }
        final ApiSubscriber<List<VodInfo>> apiSubscriber = new ApiSubscriber<List<VodInfo>>(new ResultCallback<List<VodInfo>>() {
            @Override
            public void onResult(List<VodInfo> vodInfos) {
                // The list comes before refresh in this callback. Exactly 20 items flags that more
                // may follow.
                data.onVodsLoaded(vodInfos, refresh, vodInfos.size() == 20);
                vodPage++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onListLoadFailed();
            }
        });
        // The offset is 20 * vodPage, for example 60 after three replies.
        subscribeIoToMain(apiClient.createService(VodService.class)
                .getVodList(20 * vodPage, columnId).map(new HttpResultFunc<List<VodInfo>>()), apiSubscriber);
    }
}

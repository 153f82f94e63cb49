/*
 * Fetches one MineWeb object per section of the user's area, each from its own MineService
 * endpoint with the same token. All six methods share one pattern: unwrap the response with
 * HttpResultFunc and pass the result to onMineWebLoaded. The view therefore cannot tell which
 * request a result came from. If it issues several at once, the results arrive in whatever order
 * the responses complete.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.MineWeb;
import com.selrario.app.contract.MineWebCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.MineService;

public class MineWebPresenter extends BaseRxLoader<MineWebCallback> {

    public MineWebPresenter(Context context, MineWebCallback data) {
        super(context, data);
    }

    /**
     * Calls getMineStats.
     */
    public void loadWebPage(String token) {
        ApiSubscriber<MineWeb> subscriber = new ApiSubscriber<>(new ResultCallback<MineWeb>() {
            @Override
            public void onResult(MineWeb mineWeb) {
                data.onMineWebLoaded(mineWeb);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MineService.class).getMineStats(token).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Calls getMineAccount.
     */
    public void loadWebDetail(String token) {
        ApiSubscriber<MineWeb> subscriber = new ApiSubscriber<>(new ResultCallback<MineWeb>() {
            @Override
            public void onResult(MineWeb mineWeb) {
                data.onMineWebLoaded(mineWeb);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MineService.class).getMineAccount(token).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Calls getMineHistory.
     */
    public void loadWebNotice(String token) {
        ApiSubscriber<MineWeb> subscriber = new ApiSubscriber<>(new ResultCallback<MineWeb>() {
            @Override
            public void onResult(MineWeb mineWeb) {
                data.onMineWebLoaded(mineWeb);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MineService.class).getMineHistory(token).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Calls getMineCollection.
     */
    public void loadWebHelp(String token) {
        ApiSubscriber<MineWeb> subscriber = new ApiSubscriber<>(new ResultCallback<MineWeb>() {
            @Override
            public void onResult(MineWeb mineWeb) {
                data.onMineWebLoaded(mineWeb);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MineService.class).getMineCollection(token).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Calls getMineSettings.
     */
    public void loadWebFeedback(String token) {
        ApiSubscriber<MineWeb> subscriber = new ApiSubscriber<>(new ResultCallback<MineWeb>() {
            @Override
            public void onResult(MineWeb mineWeb) {
                data.onMineWebLoaded(mineWeb);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MineService.class).getMineSettings(token).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Calls getMineAbout. As with the other five, there is no error callback, so a failed load
     * leaves the view unchanged.
     */
    public void loadWebAbout(String token) {
        ApiSubscriber<MineWeb> subscriber = new ApiSubscriber<>(new ResultCallback<MineWeb>() {
            @Override
            public void onResult(MineWeb mineWeb) {
                data.onMineWebLoaded(mineWeb);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MineService.class).getMineAbout(token).map(new HttpResultFunc<>()), subscriber);
    }

}

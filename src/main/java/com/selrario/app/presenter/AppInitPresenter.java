/*
 * Runs the startup requests in a fixed order. loadApiKey fetches a key from MainApi, stores it
 * with today's date through appHelper, and only then calls checkVersion. checkVersion hands the
 * Android version string to the callback, or asks the callback to init the status bar if the
 * request fails. Both requests go through subscribeIoToMain, and HttpResultFunc unwraps each
 * reply.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.PhoneKey;
import com.selrario.app.bean.VersionNum;
import com.selrario.app.contract.MessageCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.NetworkErrorListener;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.utils.AppPreferences;
import com.selrario.app.utils.DateUtils;

public class AppInitPresenter extends BaseRxLoader<MessageCallback>{

    public AppInitPresenter(Context context, MessageCallback noticeFragment, AppPreferences appPreferences) {
        super(context, noticeFragment, appPreferences);
    }

    public void loadApiKey() {
        final ApiSubscriber<PhoneKey> apiSubscriber = new ApiSubscriber<PhoneKey>(new ResultCallback<PhoneKey>() {
            @Override
            public void onResult(PhoneKey phoneKey) {
                // The date is written next to the key, so both stored entries are in place before
                // checkVersion starts.
                appHelper.putString2("api_date", DateUtils.getToday());
                appHelper.putString2("apiKey", phoneKey.getKey());
                // checkVersion is chained here, so the version check runs only after a key
                // arrives. loadApiKey passes no error listener, so a failed key request never
                // reaches the version check.
                checkVersion();
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MainApi.class)
                .getPhoneKey().map(new HttpResultFunc<PhoneKey>()), apiSubscriber);
    }

    public void checkVersion() {
        final ApiSubscriber<VersionNum> apiSubscriber = new ApiSubscriber<VersionNum>(new ResultCallback<VersionNum>() {
            @Override
            public void onResult(VersionNum versionNum) {
                data.onMessage(versionNum.getAndroidver());
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.initStatusBar();
            }
        }, new NetworkErrorListener() {
            @Override
            public void onNetworkError() {
                data.initStatusBar();
            }
        });
        subscribeIoToMain(apiClient.createService(MainApi.class)
                .getVersionNum().map(new HttpResultFunc<VersionNum>()), apiSubscriber);
    }
}

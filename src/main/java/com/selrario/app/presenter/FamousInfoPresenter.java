/*
 * Sends two separate requests about one famous person. loadFamousInfo sends famousId and userId
 * and passes the detail to onDetailLoaded, while collectFamous adds that person to the user's
 * collection. Neither call depends on the other, and the two take their ids in opposite order.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.FamousDetailInfo;
import com.selrario.app.contract.FamousDetailCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.FamousApi;
import com.selrario.app.net.api.MainApi;

/**
 * Loads a famous person's detail for the given user and sends the collect request for that person.
 */
public class FamousInfoPresenter extends BaseRxLoader<FamousDetailCallback> {

    public FamousInfoPresenter(Context context, FamousDetailCallback data) {
        super(context, data);
    }

    public void loadFamousInfo(String famousId, String userId) {
        ApiSubscriber<FamousDetailInfo> apiSubscriber = new ApiSubscriber<>(new ResultCallback<FamousDetailInfo>() {
            @Override
            public void onResult(FamousDetailInfo info) {
                data.onDetailLoaded(info);
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(FamousApi.class).getFamousDetailInfo(famousId, userId)
                .map(new HttpResultFunc<FamousDetailInfo>()), apiSubscriber);
    }

    /**
     * On success the view only gets onCollected; the result itself is not used.
     */
    public void collectFamous(String userId, String famousId) {
        ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
                data.onCollected();
            }
        }, context, false);

        // This is the same addCollection call as LivePresenter.collectLive, with type code "5"
        // here where that one uses "3". Unlike loadFamousInfo, no HttpResultFunc is applied, so
        // onResult gets the raw HttpResult.
        subscribeIoToMain(apiClient.createService(MainApi.class).addCollection(userId, "5", famousId), apiSubscriber);
    }
}

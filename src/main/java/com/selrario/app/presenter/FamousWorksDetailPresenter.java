/*
 * Fetches one work by article id and user id and gives it to the view's onDetailLoaded. The
 * presenter has no state and subscribes to no events, so each call is a separate request whose
 * result reaches the view when it returns.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.FamousWorksDetail;
import com.selrario.app.contract.FamousWorksDetailCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.FamousApi;

public class FamousWorksDetailPresenter extends BaseRxLoader<FamousWorksDetailCallback> {

    public FamousWorksDetailPresenter(Context context, FamousWorksDetailCallback data) {
        super(context, data);
    }

    public void loadFamousWorksDetail(String articleId, String userId) {
        ApiSubscriber<FamousWorksDetail> apiSubscriber = new ApiSubscriber<>(new ResultCallback<FamousWorksDetail>() {
            @Override
            public void onResult(FamousWorksDetail famousWorksDetail) {
                data.onDetailLoaded(famousWorksDetail);
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(FamousApi.class).getWorksDetail(articleId, userId)
                .map(new HttpResultFunc<FamousWorksDetail>()), apiSubscriber);
    }
}

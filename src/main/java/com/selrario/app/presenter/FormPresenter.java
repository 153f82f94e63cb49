package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.contract.EmptyCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.MainApi;

/**
 * Sends the feedback form with the user id and its content.
 */
public class FormPresenter extends BaseRxLoader<EmptyCallback> {

    public FormPresenter(Context context, EmptyCallback data) {
        super(context, data);
    }

    public void submitFeedback(String userId, String content) {
        ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
                data.onFeedbackSubmitted();
            }
        }, context, false);

        // There is no HttpResultFunc here, so onResult receives the raw HttpResult; the view only
        // gets onFeedbackSubmitted.
        subscribeIoToMain(apiClient.createService(MainApi.class).submitFeedback(userId, content), apiSubscriber);
    }
}

/*
 * Saves a member's nickname and sign. updateMemberInfo builds the request from apiClient's
 * UserService and hands it, with a subscriber, to subscribeIoToMain; the subscriber then calls
 * data back.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.contract.CompleteCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.SuccessListener;
import com.selrario.app.net.api.UserService;

/**
 * Sends one editMemberInfo request and calls onMemberInfoSaved on success. No error listener is set.
 */
public class MemberInfoPresenter extends BaseRxLoader<CompleteCallback> {
    public MemberInfoPresenter(Context context, CompleteCallback core) {
        super(context, core);
    }

    /**
     * The values go out as given; a null or empty nickname or sign is not checked here.
     */
    public void updateMemberInfo(String userId, String nickname, String sign) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {
                data.onMemberInfoSaved();
            }
        }, context, false);
        // The third argument is always null. There is no HttpResultFunc step here, so the listener
        // receives the HttpResult itself.
        subscribeIoToMain(apiClient.createService(UserService.class).editMemberInfo(userId, nickname, null, sign), subscriber);
    }
}

package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.contract.CompleteCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.SuccessListener;
import com.selrario.app.net.api.UserService;

/**
 * Sends one editMemberInfo request and calls initStatusBar on success. No error listener is set.
 */
public class OrderPresenter2 extends BaseRxLoader<CompleteCallback> {
    public OrderPresenter2(Context context, CompleteCallback core) {
        super(context, core);
    }

    public void submitRequest(String userId, String orderId, String remark) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {
                data.initStatusBar();
            }
        }, context, false);
        // The third argument is always null. There is no HttpResultFunc step here, so the listener
        // receives the HttpResult itself.
        subscribeIoToMain(apiClient.createService(UserService.class).editMemberInfo(userId, orderId, null, remark), subscriber);
    }
}

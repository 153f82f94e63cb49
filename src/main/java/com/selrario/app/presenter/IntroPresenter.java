/*
 * Turns either a famous person's detail or a class introduction into a single string for the
 * view's onMessage. loadFamousDetail sends the desc text and loadClassIntroduce sends the contents
 * text. Because both end in the same callback, the view cannot tell from the call which source a
 * message came from.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.ClassIntroduce;
import com.selrario.app.bean.FamousDetail;
import com.selrario.app.contract.TextCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.EducationApi;
import com.selrario.app.net.api.FamousApi;

public class IntroPresenter extends BaseRxLoader<TextCallback> {

    public IntroPresenter(Context context, TextCallback data) {
        super(context, data);
    }

    public void loadFamousDetail(String famousId) {
        ApiSubscriber<FamousDetail> apiSubscriber = new ApiSubscriber<>(new ResultCallback<FamousDetail>() {
            @Override
            public void onResult(FamousDetail famousDetail) {
                // Only the description leaves this presenter; the other FamousDetail fields are
                // dropped here.
                data.onMessage(famousDetail.getDesc());
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(FamousApi.class).getFamousDetail(famousId)
                .map(new HttpResultFunc<FamousDetail>()), apiSubscriber);
    }

    public void loadClassIntroduce(String classId) {
        ApiSubscriber<ClassIntroduce> apiSubscriber = new ApiSubscriber<>(new ResultCallback<ClassIntroduce>() {
            @Override
            public void onResult(ClassIntroduce introduce) {
                // Only the contents text is passed on, through the same onMessage used for famous
                // details.
                data.onMessage(introduce.getContents());
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(EducationApi.class).getClassIntroduce(classId)
                .map(new HttpResultFunc<ClassIntroduce>()), apiSubscriber);
    }
}

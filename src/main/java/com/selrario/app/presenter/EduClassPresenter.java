/*
 * Fetches the class list for a user id from EducationApi and hands it unchanged to
 * EduClassCallback.onClassesLoaded. No error listener is given, so a failed request never reaches
 * the callback through this class. There is no paging or caching; each call sends a fresh request.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.EduClass;
import com.selrario.app.contract.EduClassCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.SuccessListener;
import com.selrario.app.net.api.EducationApi;

import java.util.List;

public class EduClassPresenter extends BaseRxLoader<EduClassCallback> {
    public EduClassPresenter(Context context, EduClassCallback core) {
        super(context, core);
    }

    public void loadClassList(String userId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<List<EduClass>>() {
            @Override
            public void onResult(List<EduClass> data) {
                // The qualified field name is needed because the parameter data shadows the
                // callback field.
                EduClassPresenter.this.data.onClassesLoaded(data);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(EducationApi.class).getEduClasses(userId)
                .map(new HttpResultFunc()), subscriber);
    }
}

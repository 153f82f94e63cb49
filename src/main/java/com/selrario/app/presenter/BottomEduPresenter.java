/*
 * Loads the bottom education block for a user and forwards it to a BottomEduCallback, and relays
 * position changes that arrive through onResult. The constructor passes the presenter to
 * subscribeEvents as a ResultCallback. loadBottomEduDetail builds a subscriber whose success
 * listener calls onBottomEduLoaded, then hands that subscriber and the mapped request to
 * subscribeIoToMain.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.BottomEdu;
import com.selrario.app.contract.BottomEduCallback;
import com.selrario.app.contract.ResultCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.SuccessListener;
import com.selrario.app.net.api.EducationApi;

public class BottomEduPresenter extends BaseRxLoader<BottomEduCallback> implements ResultCallback {
    public static final int ACTION_LOAD_EDU = 1;
    public BottomEduPresenter(Context context, BottomEduCallback core) {
        super(context, core);
        subscribeEvents(this);
    }

    @Override
    public void onResult(int actionId, Object data) {
        // Only ACTION_LOAD_EDU is handled; its payload is cast to Integer, so a payload of any
        // other type throws ClassCastException.
        if (actionId == ACTION_LOAD_EDU) {
            this.data.onPositionChanged((Integer) data);
        }
    }

    public void loadBottomEduDetail(String userId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<BottomEdu>() {
            @Override
            public void onResult(BottomEdu data) {
                BottomEduPresenter.this.data.onBottomEduLoaded(data);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(EducationApi.class).getBottomEdu(userId)
                .map(new HttpResultFunc()), subscriber);
    }
}

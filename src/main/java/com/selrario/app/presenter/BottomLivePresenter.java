/*
 * Loads the bottom live block for a class and passes refresh events, received after
 * subscribeEvents, to the view as a new position. The class implements the event-style
 * ResultCallback from the contract package, while request results use the net package's
 * ResultCallback, which is written out in full because the two names clash.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.BottomLive;
import com.selrario.app.contract.BottomLiveCallback;
import com.selrario.app.contract.ResultCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.api.LiveService;

public class BottomLivePresenter extends BaseRxLoader<BottomLiveCallback> implements ResultCallback {

    public static final int EVENT_REFRESH = 1;

    public BottomLivePresenter(Context context, BottomLiveCallback data) {
        super(context, data);
        subscribeEvents(this);
    }

    @Override
    public void onResult(int event, Object result) {
        // The event payload must be an Integer; any other type makes the cast throw
        // ClassCastException.
        if(event == EVENT_REFRESH)
        data.onPositionChanged((Integer)result);
    }

    public void loadBottomLive(String classId) {
        ApiSubscriber<BottomLive> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<BottomLive>() {
            @Override
            public void onResult(BottomLive bottomLive) {
                data.onBottomLiveLoaded(bottomLive);
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(LiveService.class).getBottomLive(classId)
                .map(new HttpResultFunc<BottomLive>()), apiSubscriber);
    }
}

/*
 * Does for video what BottomEduPresenter does for education: loadBottomVod requests the bottom
 * block for a user from VodService and passes the result to onBottomVodLoaded, while onResult
 * relays position changes. The constructor hands the presenter to subscribeEvents, and onResult is
 * the method that handles those actions.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.BottomVod;
import com.selrario.app.contract.BottomVodCallback;
import com.selrario.app.contract.ResultCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.SuccessListener;
import com.selrario.app.net.api.VodService;

public class BottomVodPresenter extends BaseRxLoader<BottomVodCallback> implements ResultCallback {
    public static final int ACTION_LOAD_BOTTOM = 1;
    public BottomVodPresenter(Context context, BottomVodCallback core) {
        super(context, core);
        subscribeEvents(this);
    }

    @Override
    public void onResult(int actionId, Object data) {
        // Other action ids are ignored; the ACTION_LOAD_BOTTOM payload must be an Integer or the
        // cast throws.
        if (actionId == ACTION_LOAD_BOTTOM) {
            this.data.onPositionChanged((Integer) data);
        }
    }

    public void loadBottomVod(String userId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<BottomVod>() {
            @Override
            public void onResult(BottomVod info) {
                // Here data is the callback field, because the listener's parameter is named info.
                data.onBottomVodLoaded(info);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(VodService.class).getBottomVod(userId)
                .map(new HttpResultFunc()), subscriber);
    }
}

/*
 * Makes no request of its own: once subscribeEvents has registered it, each refresh event's
 * payload goes straight to the view as the danmu list.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.contract.DanmuCallback;
import com.selrario.app.contract.ResultCallback;

import java.util.List;

public class EventListPresenter extends BaseRxLoader<DanmuCallback> implements ResultCallback {

    public static final int EVENT_REFRESH = 1;

    public EventListPresenter(Context context, DanmuCallback data) {
        super(context, data);
        subscribeEvents(this);
    }

    @Override
    public void onResult(int event, Object result) {
        if (event == EVENT_REFRESH) {
            // This is a raw List cast, so the element types are not checked here.
            data.onDanmuLoaded((List) result);
        }
    }
}

/*
 * Turns broadcast events into position changes. The constructor registers with subscribeEvents,
 * and onResult maps EVENT_SHOW to position 1 and EVENT_HIDE to position 0 on the callback.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.contract.EventCallback;
import com.selrario.app.contract.PositionCallback;

public class EventPresenter extends BaseRxLoader<PositionCallback> implements EventCallback{

    public EventPresenter(Context context, PositionCallback displayable) {
        super(context, displayable);
        subscribeEvents(this);
    }

    public static final int EVENT_SHOW = 1;
    public static final int EVENT_HIDE = 2;

    @Override
    public void onResult(int event, Object result) {
        // Any other event code is ignored, and so is the result object.
        switch (event) {
            case EVENT_SHOW:
                data.onPositionChanged(1);
                break;
            case EVENT_HIDE:
                data.onPositionChanged(0);
                break;
        }
    }
}

/*
 * Loads the news tab list and listens for app events. Both constructors end in the three-argument
 * one, which subscribes this presenter to events and starts loadTabs at once, so creating a
 * TabPresenter always triggers a network request. A later EVENT_REFRESH_TABS event is passed to
 * the view through onFirstInvisible.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.contract.EventCallback;
import com.selrario.app.contract.TabListCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.api.NewsService;
import com.selrario.app.utils.AppPreferences;

import java.util.List;

public class TabPresenter extends BaseRxLoader<TabListCallback> implements EventCallback {

    /**
     * Event type codes compared in onResult.
     */
    public static final int EVENT_REFRESH_TABS = 1;
    public static final int EVENT_SWITCH_TAB = 2;

    public TabPresenter(Context context, TabListCallback viewPagerCallback) {
        // Passes null for preferences.
        this(context, viewPagerCallback, null);
    }

    public TabPresenter(Context context, TabListCallback viewPagerCallback, AppPreferences preferences) {
        super(context, viewPagerCallback, preferences);
        // Subscribing before loadTabs is called lets events be received while the first request is
        // still running.
        subscribeEvents(this);
        loadTabs();
    }

    /**
     * 加载子页签信
     */
    public void loadTabs() {
        ApiSubscriber<List<TabInfo>> subscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<List<TabInfo>>() {
            @Override
            public void onResult(List<TabInfo> tabInfos) {
                data.onTabsLoaded(tabInfos);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(NewsService.class).getNewsTabs().map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * 接收事件
     */
    @Override
    public void onResult(int type, Object object) {
        // Only EVENT_REFRESH_TABS is acted on here. EVENT_SWITCH_TAB and any other type are
        // ignored, and the object argument is never read.
        if (type == EVENT_REFRESH_TABS) {
            data.onFirstInvisible();
        }
    }

}

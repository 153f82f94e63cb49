/*
 * Requests the column tabs once in the constructor, right after subscribing to events, and passes
 * the list to onTabsLoaded. loadTabs is public, so the view can ask for the list again later.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.TabInfo;
import com.selrario.app.contract.ResultCallback;
import com.selrario.app.contract.TabRefreshCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.api.EducationApi;

import java.util.List;

public class TabListPresenter extends BaseRxLoader<TabRefreshCallback> implements ResultCallback {

    public static final int EVENT_REFRESH = 1;

    public TabListPresenter(Context context, TabRefreshCallback data) {
        super(context, data);
        subscribeEvents(this);
        // The request goes out during construction, so the view callback passed in must be ready
        // to receive tabs before the presenter is created.
        loadTabs();
    }

    public void loadTabs() {
        ApiSubscriber<List<TabInfo>> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<List<TabInfo>>() {
            @Override
            public void onResult(List<TabInfo> list) {
                data.onTabsLoaded(list);
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(EducationApi.class).getColumns()
                .map(new HttpResultFunc<List<TabInfo>>()), apiSubscriber);
    }

    /**
     * A refresh only tells the view through onSwitchTabRequested; it does not request the tabs
     * again, and other events are ignored.
     */
    @Override
    public void onResult(int event, Object result) {
        if (event == EVENT_REFRESH) {
            data.onSwitchTabRequested();
        }
    }
}

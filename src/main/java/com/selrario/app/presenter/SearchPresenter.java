/*
 * Supplies search helpers: getSearchType maps a tab position to a type name, and loadHotKeys
 * fetches the hot search keys from HomeApi for SearchHotKeyCallback.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.SearchHotKey;
import com.selrario.app.contract.SearchHotKeyCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.HomeApi;

import java.util.List;

/**
 * 搜索热词请求
 */
public class SearchPresenter extends BaseRxLoader<SearchHotKeyCallback>{

    public SearchPresenter(Context context, SearchHotKeyCallback baseActivity) {
        super(context, baseActivity);
    }

    /**
     * Positions 0 to 4 map to news, vod, live, class and famous. Any other position, such as -1 or
     * 5, falls back to news.
     */
    public String getSearchType(int position) {
        String type;
        switch (position) {
            case 0:
                type = "news";
                break;
            case 1:
                type = "vod";
                break;
            case 2:
                type = "live";
                break;
            case 3:
                type = "class";
                break;
            case 4:
                type = "famous";
                break;
            default:
                type = "news";
        }
        return type;
    }

    public void loadHotKeys() {
        final ApiSubscriber<List<SearchHotKey>> apiSubscriber = new ApiSubscriber<List<SearchHotKey>>(new ResultCallback<List<SearchHotKey>>() {
            @Override
            public void onResult(List<SearchHotKey> searchHotKeys) {
                // The list is passed on unchanged. No error listener is given, so a failed request
                // sends nothing to the callback.
                data.onHotKeysLoaded(searchHotKeys);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(HomeApi.class)
                .getHotKeys().map(new HttpResultFunc<List<SearchHotKey>>()), apiSubscriber);
    }
}

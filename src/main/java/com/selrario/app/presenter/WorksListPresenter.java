/*
 * Loads four paged lists for one famous person: news, videos, lives and works. Each loader follows
 * the same steps. It resets page on refresh, requests offset page times 20, passes the rows and a
 * has-more flag to its own view callback, and then advances page. Any failure calls
 * onListLoadFailed. All four share one page field, so the position belongs to whichever list was
 * loaded last.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.FamousWorks;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.contract.MixedContentCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.FamousApi;

import java.util.List;

public class WorksListPresenter extends BaseRxLoader<MixedContentCallback> {

    /**
     * A single cursor for all four lists. Loading news pages 0 and 1 leaves it at 2, so a loadVod
     * without refresh would ask for videos from offset 40.
     */
    private int page;

    public WorksListPresenter(Context context, MixedContentCallback data) {
        super(context, data);
    }

    public void loadNews(final boolean refresh, String famousId) {
        if (refresh) {
            // Reset before the offset is read, so a refresh requests offset 0.
            page = 0;
        }

        ApiSubscriber<List<NewsInfo>> apiSubscriber = new ApiSubscriber<>(new ResultCallback<List<NewsInfo>>() {
            @Override
            public void onResult(List<NewsInfo> list) {
                // A list of exactly 20 sets has-more to true, and a shorter list marks the last
                // page.
                data.onNewsLoaded(refresh, list, list.size() == 20);
                // Advanced after the rows are delivered. On failure it stays the same, so the next
                // call asks for the same offset again.
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                // One failure callback serves all four lists, so the view has to keep track of
                // which list it asked for.
                data.onListLoadFailed();
            }
        });

        subscribeIoToMain(apiClient.createService(FamousApi.class).getFamousNews(famousId, page * 20)
                .map(new HttpResultFunc<List<NewsInfo>>()), apiSubscriber);
    }

    public void loadVod(final boolean refresh, String famousId) {
        if (refresh) {
            page = 0;
        }

        ApiSubscriber<List<VodInfo>> apiSubscriber = new ApiSubscriber<>(new ResultCallback<List<VodInfo>>() {
            @Override
            public void onResult(List<VodInfo> list) {
                data.onVodsLoaded(refresh, list, list.size() == 20);
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                data.onListLoadFailed();
            }
        });

        subscribeIoToMain(apiClient.createService(FamousApi.class).getFamousVideos(famousId, page * 20)
                .map(new HttpResultFunc<List<VodInfo>>()), apiSubscriber);
    }

    public void loadLive(final boolean refresh, String famousId) {
        if (refresh) {
            page = 0;
        }

        ApiSubscriber<List<LiveInfo>> apiSubscriber = new ApiSubscriber<>(new ResultCallback<List<LiveInfo>>() {
            @Override
            public void onResult(List<LiveInfo> list) {
                data.onLivesLoaded(refresh, list, list.size() == 20);
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                data.onListLoadFailed();
            }
        });

        subscribeIoToMain(apiClient.createService(FamousApi.class).getFamousLives(famousId, page * 20)
                .map(new HttpResultFunc<List<LiveInfo>>()), apiSubscriber);
    }

    public void loadFamousWorks(final boolean refresh, String famousId) {
        if (refresh) {
            page = 0;
        }

        ApiSubscriber<List<FamousWorks>> apiSubscriber = new ApiSubscriber<>(new ResultCallback<List<FamousWorks>>() {
            @Override
            public void onResult(List<FamousWorks> list) {
                // Same paging rule as the news, video and live loaders, advancing the same shared
                // page.
                data.onFamousWorksLoaded(refresh, list, list.size() == 20);
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                data.onListLoadFailed();
            }
        });

        subscribeIoToMain(apiClient.createService(FamousApi.class).getFamousWorksList(famousId, page*20)
                .map(new HttpResultFunc<List<FamousWorks>>()), apiSubscriber);
    }
}

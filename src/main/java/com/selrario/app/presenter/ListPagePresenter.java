/*
 * Runs keyword searches for five kinds of content through HomeApi, each paged 20 at a time and
 * reported to one ContentListCallback. Each search method sends a fixed type number, 1 to 5, along
 * with the keyword and offset. All five share the private page counter. Refresh resets it to 0 and
 * each reply advances it, so switching kind without a refresh continues from the previous offset.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.bean.FamousInfo;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.contract.ContentListCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.HomeApi;

import java.util.List;

/**
 * 按关键字与类型分页请求内容列表
 */
public class ListPagePresenter extends BaseRxLoader<ContentListCallback> {
    /**
     * Counts the batches received since the last refresh, whichever search ran. The offset sent is
     * 20 * page, for example 40 after two replies.
     */
    private int page;

    public ListPagePresenter(Context context, ContentListCallback data) {
        super(context, data);
    }

    /**
     * Searches news by the given text in batches of 20. Every method here reports errors through
     * onListLoadFailed.
     */
    public void loadNews(final boolean refresh, String keyWord) {
        if (refresh) {
            // The reset comes before the request is built, so a refresh always asks for offset 0.
            page = 0;
        }
        final ApiSubscriber<List<NewsInfo>> apiSubscriber = new ApiSubscriber<List<NewsInfo>>(new ResultCallback<List<NewsInfo>>() {
            @Override
            public void onResult(List<NewsInfo> newsInfos) {
                // Exactly 20 results flags a possible next batch. The counter advances even when
                // the batch is empty.
                data.onNewsLoaded(refresh, newsInfos, newsInfos.size() == 20);
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onListLoadFailed();
            }
        });
        // 1 is the type value this search sends; the other four methods send 2 through 5.
        subscribeIoToMain(apiClient.createService(HomeApi.class)
                .searchNews(20 * page, keyWord, 1).map(new HttpResultFunc<List<NewsInfo>>()), apiSubscriber);
    }

    public void loadVods(final boolean refresh, String keyWord) {
        if (refresh) {
            page = 0;
        }
        final ApiSubscriber<List<VodInfo>> apiSubscriber = new ApiSubscriber<List<VodInfo>>(new ResultCallback<List<VodInfo>>() {
            @Override
            public void onResult(List<VodInfo> vodInfos) {
                // Unlike loadVods in ContentListPresenter, refresh comes before the list in this
                // callback.
                data.onVodsLoaded(refresh, vodInfos, vodInfos.size() == 20);
                // page advances only when a reply arrives, so two calls made before a reply both
                // ask for the same offset.
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onListLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(HomeApi.class)
                .searchVods(20 * page, keyWord, 2).map(new HttpResultFunc<List<VodInfo>>()), apiSubscriber);
    }

    public void loadLives(final boolean refresh, String keyWord) {
        if (refresh) {
            page = 0;
        }
        final ApiSubscriber<List<LiveInfo>> apiSubscriber = new ApiSubscriber<List<LiveInfo>>(new ResultCallback<List<LiveInfo>>() {
            @Override
            public void onResult(List<LiveInfo> liveInfos) {
                data.onLivesLoaded(refresh, liveInfos, liveInfos.size() == 20);
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onListLoadFailed();
            }
        });
        // Same flow as loadNews, with type value 3.
        subscribeIoToMain(apiClient.createService(HomeApi.class)
                .searchLives(20 * page, keyWord, 3).map(new HttpResultFunc<List<LiveInfo>>()), apiSubscriber);
    }

    public void loadEduList(final boolean refresh, String keyWord) {
        if (refresh) {
            page = 0;
        }
        final ApiSubscriber<List<EduInfo>> apiSubscriber = new ApiSubscriber<List<EduInfo>>(new ResultCallback<List<EduInfo>>() {
            @Override
            public void onResult(List<EduInfo> eduInfos) {
                data.onEdusLoaded(refresh, eduInfos, eduInfos.size() == 20);
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onListLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(HomeApi.class)
                .searchEducation(20 * page, keyWord, 4).map(new HttpResultFunc<List<EduInfo>>()), apiSubscriber);
    }

    public void loadFamousList(final boolean refresh, String keyWord) {
        if (refresh) {
            page = 0;
        }
        final ApiSubscriber<List<FamousInfo>> apiSubscriber = new ApiSubscriber<List<FamousInfo>>(new ResultCallback<List<FamousInfo>>() {
            @Override
            public void onResult(List<FamousInfo> famousInfos) {
                data.onFamousLoaded(refresh, famousInfos, famousInfos.size() == 20);
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onListLoadFailed();
            }
        });
        // Same flow as loadNews, with type value 5.
        subscribeIoToMain(apiClient.createService(HomeApi.class)
                .searchFamous(20 * page, keyWord, 5).map(new HttpResultFunc<List<FamousInfo>>()), apiSubscriber);
    }
}

/*
 * Loads paged lists of news, on-demand videos, live streams, training entries, famous lists and
 * famous works, each through its own service, and reports them to one SearchResultCallback. Every
 * loader follows the same flow: reset page on refresh, request offset 20 * page, report the batch
 * with a has-more flag set when exactly 20 came back, advance page, and call onListLoadFailed on
 * error. All six loaders read and advance the single page field. So the offset one list uses
 * depends on whichever loader last succeeded, unless refresh resets it.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.bean.FamousInfo;
import com.selrario.app.bean.FamousWorks;
import com.selrario.app.bean.LiveInfo;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.bean.VodInfo;
import com.selrario.app.contract.SearchResultCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.EducationApi;
import com.selrario.app.net.api.FamousApi;
import com.selrario.app.net.api.LiveService;
import com.selrario.app.net.api.NewsService;
import com.selrario.app.net.api.VodService;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页请求新闻、点播、直播、培训及名家列表
 */
public class ContentListPresenter extends BaseRxLoader<SearchResultCallback>{

    /**
     * Public and shared by every loader, so code outside this class can read or set it. Page 2
     * means the next request starts at item 40.
     */
    public int page;

    public ContentListPresenter(Context context, SearchResultCallback contentPage) {
        super(context, contentPage);
    }

    /**
     * Loads news of column columnId in batches of 20. A refresh restarts at offset 0; otherwise it
     * fetches the batch after the last one that arrived.
     */
    public void loadNews(final boolean refresh, String columnId) {
        if (refresh) {
            page = 0;
        }
        final ApiSubscriber<List<NewsInfo>> apiSubscriber = new ApiSubscriber<List<NewsInfo>>(new ResultCallback<List<NewsInfo>>() {
            @Override
            public void onResult(List<NewsInfo> newsInfos) {
                // A null or empty batch reports an empty last page and leaves page unchanged, so
                // the next call asks for the same offset again.
                if (newsInfos != null && newsInfos.size() > 0) {
                    // size() == 20 is the has-more flag: 20 items means another batch may exist,
                    // while 7 items marks the end.
                    data.onNewsLoaded(refresh, newsInfos, newsInfos.size() == 20);
                    page++;
                } else {
                    // A new empty list is passed instead of the reply, so this branch always gives
                    // the callback a non-null list.
                    data.onNewsLoaded(refresh, new ArrayList<NewsInfo>(), false);
                }
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onListLoadFailed();
            }
        });
        // The offset is read when the request is built; page itself only moves in the reply
        // handler.
        subscribeIoToMain(apiClient.createService(NewsService.class)
                .getNewsList(20 * page, columnId).map(new HttpResultFunc<List<NewsInfo>>()), apiSubscriber);
    }

    public void loadVods(final boolean refresh, String columnId) {
        if (refresh) {
            page = 0;
        }
        final ApiSubscriber<List<VodInfo>> apiSubscriber = new ApiSubscriber<List<VodInfo>>(new ResultCallback<List<VodInfo>>() {
            @Override
            public void onResult(List<VodInfo> vodInfos) {
                // The argument order differs from the other loaders here: the list comes before
                // refresh.
                data.onVodsLoaded(vodInfos, refresh, vodInfos.size() == 20);
                // Unlike loadNews, the counter advances even when the batch is empty.
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onListLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(VodService.class)
                .getVodList(20 * page, columnId).map(new HttpResultFunc<List<VodInfo>>()), apiSubscriber);
    }

    public void loadLives(final boolean refresh) {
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
        // Live streams are paged without a column filter.
        subscribeIoToMain(apiClient.createService(LiveService.class)
                .getLiveInfos(20 * page).map(new HttpResultFunc<List<LiveInfo>>()), apiSubscriber);
    }

    public void loadEduList(final boolean refresh, String columnId) {
        if (refresh) {
            page = 0;
        }
        final ApiSubscriber<List<EduInfo>> apiSubscriber = new ApiSubscriber<List<EduInfo>>(new ResultCallback<List<EduInfo>>() {
            @Override
            public void onResult(List<EduInfo> eduInfos) {
                // Same rule as loadNews: an empty batch leaves page where it is and reports an
                // empty final page.
                if (eduInfos != null && eduInfos.size() > 0) {
                    data.onEdusLoaded(refresh, eduInfos, eduInfos.size() == 20);
                    page++;
                } else {
                    data.onEdusLoaded(refresh, new ArrayList<EduInfo>(), false);
                }
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onListLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(EducationApi.class)
                .getEducationList(20 * page, columnId).map(new HttpResultFunc<List<EduInfo>>()), apiSubscriber);
    }

    public void loadFamousList(final boolean refresh) {
        if (refresh) {
            page = 0;
        }
        final ApiSubscriber<List<FamousInfo>> apiSubscriber = new ApiSubscriber<List<FamousInfo>>(new ResultCallback<List<FamousInfo>>() {
            @Override
            public void onResult(List<FamousInfo> famousInfos) {
                // The counter advances for any reply, including an empty one.
                data.onFamousLoaded(refresh, famousInfos, famousInfos.size() == 20);
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onListLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(FamousApi.class)
                .getFamousList(20 * page).map(new HttpResultFunc<List<FamousInfo>>()), apiSubscriber);
    }

    public void loadFamousWorks(final boolean refresh) {
        if (refresh) {
            page = 0;
        }
        final ApiSubscriber<List<FamousWorks>> apiSubscriber = new ApiSubscriber<List<FamousWorks>>(new ResultCallback<List<FamousWorks>>() {
            @Override
            public void onResult(List<FamousWorks> famousWorkses) {
                data.onFamousWorksLoaded(refresh, famousWorkses, famousWorkses.size() == 20);
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onListLoadFailed();
            }
        });
        // Famous works use FamousApi like the famous list, and are also paged without a column.
        subscribeIoToMain(apiClient.createService(FamousApi.class)
                .getFamousWorks(20 * page).map(new HttpResultFunc<List<FamousWorks>>()), apiSubscriber);
    }
}

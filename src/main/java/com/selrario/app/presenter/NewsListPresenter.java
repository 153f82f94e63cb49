/*
 * Pages news for one column from NewsService 20 at a time, reporting each batch to
 * NewsListCallback and failures to onListLoadFailed. The package-private page counter sets the
 * offset, 20 * page. Refresh resets it, and only a non-empty reply advances it.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.NewsInfo;
import com.selrario.app.contract.NewsListCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.NewsService;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表分页请求
 */
public class NewsListPresenter extends BaseRxLoader<NewsListCallback>{

    /**
     * Package-private, so other classes in this package can read or change the offset. It starts
     * at 0.
     */
    int page = 0;

    public NewsListPresenter(Context context, NewsListCallback data) {
        super(context, data);
    }

    public void loadNews(final boolean refresh, String columnId) {
        if (refresh) {
            page = 0;
        }
        final ApiSubscriber<List<NewsInfo>> apiSubscriber = new ApiSubscriber<List<NewsInfo>>(new ResultCallback<List<NewsInfo>>() {
            @Override
            public void onResult(List<NewsInfo> newsInfos) {
                // The counter moves only for a non-empty reply. An empty reply leaves page
                // as it is and reports an empty page to data.
                if (newsInfos != null && newsInfos.size() > 0) {
                    // The counter is bumped before the callback runs, so if the callback calls
                    // loadNews again, that call already asks for the next batch.
                    page++;
                    // Exactly 20 items flags that more may follow; 5 items marks the end.
                    data.onNewsLoaded(refresh, newsInfos, newsInfos.size() == 20);
                } else {
                    data.onNewsLoaded(refresh, new ArrayList<NewsInfo>(), false);
                }
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onListLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(NewsService.class)
                .getNewsList(20 * this.page, columnId).map(new HttpResultFunc<List<NewsInfo>>()), apiSubscriber);
    }
}

/*
 * Loads five separate paged lists for a user (news, videos, lives, courses, famous) from
 * MineService and reports each page to a ContentListCallback. Each list keeps its own page
 * counter, so paging one list never moves another. A call with refresh set restarts that list at
 * offset 0; otherwise it requests the next 20 rows. The counter advances only when a page arrives,
 * so after a failure the same offset is requested again.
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
import com.selrario.app.net.SuccessListener;
import com.selrario.app.net.api.MineService;

import java.util.List;

public class ColumnListPresenter extends BaseRxLoader<ContentListCallback> {
    /**
     * Each page counter holds the number of pages already received for its list and sets the
     * request offset as page * 20.
     */
    private int livePage;

    private int vodPage;

    private int newsPage;

    private int eduPage;

    private int famousPage;

    public ColumnListPresenter(Context context, ContentListCallback core) {
        super(context, core);
    }

    public void loadNews(final boolean refresh, String userId) {
        // The reset happens before the offset is computed below, so a refresh request starts from
        // row 0.
        if (refresh) {
            newsPage = 0;
        }
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<List<NewsInfo>>() {
            @Override
            public void onResult(List<NewsInfo> data) {
                // The third argument tells whether more may follow: a full page of 20 gives true
                // and a shorter one gives false. If the last page holds exactly 20 rows, the next
                // call returns an empty list and only then reports false.
                ColumnListPresenter.this.data.onNewsLoaded(refresh, data, data.size() == 20);
                // Incrementing after the callback means the next non-refresh call uses the
                // following offset; after two pages newsPage is 2 and the next request asks for
                // offset 40.
                newsPage++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                // Every list reports failure through the same onListLoadFailed call, so the
                // callback cannot tell which list failed.
                data.onListLoadFailed();
            }
        });
        // The trailing 1 is passed as given; the other loaders send 2 through 5 to their own
        // calls.
        subscribeIoToMain(apiClient.createService(MineService.class).getMineNews(newsPage * 20, userId, 1)
                .map(new HttpResultFunc()), subscriber);
    }

    public void loadVods(final boolean refresh, String userId) {
        if (refresh) {
            vodPage = 0;
        }
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<List<VodInfo>>() {
            @Override
            public void onResult(List<VodInfo> data) {
                ColumnListPresenter.this.data.onVodsLoaded(refresh, data, data.size() == 20);
                // Same paging rule as for news: vodPage moves only on success.
                vodPage++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                data.onListLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(MineService.class).getMineVods(vodPage * 20, userId, 2)
                .map(new HttpResultFunc()), subscriber);
    }

    public void loadLives(final boolean refresh, String userId) {
        if (refresh) {
            livePage = 0;
        }
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<List<LiveInfo>>() {
            @Override
            public void onResult(List<LiveInfo> data) {
                ColumnListPresenter.this.data.onLivesLoaded(refresh, data, data.size() == 20);
                livePage++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                data.onListLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(MineService.class).getMineLives(livePage * 20, userId, 3)
                .map(new HttpResultFunc()), subscriber);
    }

    public void loadEdus(final boolean refresh, String userId) {
        if (refresh) {
            eduPage = 0;
        }
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<List<EduInfo>>() {
            @Override
            public void onResult(List<EduInfo> data) {
                ColumnListPresenter.this.data.onEdusLoaded(refresh, data, data.size() == 20);
                eduPage++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                data.onListLoadFailed();
            }
        });
        // Courses come from getMineCourses but are reported through onEdusLoaded.
        subscribeIoToMain(apiClient.createService(MineService.class).getMineCourses(eduPage * 20, userId, 4)
                .map(new HttpResultFunc()), subscriber);
    }

    public void loadFamous(final boolean refresh, String userId) {
        if (refresh) {
            famousPage = 0;
        }
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<List<FamousInfo>>() {
            @Override
            public void onResult(List<FamousInfo> data) {
                ColumnListPresenter.this.data.onFamousLoaded(refresh, data, data.size() == 20);
                famousPage++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                data.onListLoadFailed();
            }
        });
        // famousPage follows the same offset rule: page 3 means offset 60.
        subscribeIoToMain(apiClient.createService(MineService.class).getMineFamous(famousPage * 20, userId, 5)
                .map(new HttpResultFunc()), subscriber);
    }
}

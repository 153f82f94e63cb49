/*
 * Fetches the recommended entries for the index screen from MineService and passes the list to the
 * IndexRecommendCallback view. The first request starts in the constructor, and loadIndexRecommend
 * can be called again to reload.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.IndexRecommend;
import com.selrario.app.contract.IndexRecommendCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.api.MineService;

import java.util.List;

public class IndexRecommendPresenter extends BaseRxLoader<IndexRecommendCallback> {
    public IndexRecommendPresenter(Context context, IndexRecommendCallback dataView) {
        super(context, dataView);
        // The load starts only after super(...) returns, so the request is made as soon as the
        // presenter is built.
        loadIndexRecommend();
    }

    public void loadIndexRecommend() {
        // Each call builds a new subscriber.
        ApiSubscriber<List<IndexRecommend>> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<List<IndexRecommend>>() {
                    @Override
                    public void onResult(List<IndexRecommend> dataList) {
                        // The view is called only on success. No ErrorListener is given, so a
                        // failed load produces no view callback here.
                        data.onRecommendLoaded(dataList);
                    }
                }, context,false);

        subscribeIoToMain(
                apiClient.createService(MineService.class)
                        .getRecommends()
                        .map(new HttpResultFunc<List<IndexRecommend>>()),
                subscriber);
    }
}

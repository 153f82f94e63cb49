/*
 * Pages training entries for one column from EducationApi 20 at a time and reports them to
 * EduPageCallback, with onListLoadFailed on error. The private page counter is the only state. A
 * refresh resets it to 0, each non-empty reply advances it, and the request offset is 20 * page.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.contract.EduPageCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.EducationApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训页列表数据请求
 */
public class EduListPresenter extends BaseRxLoader<EduPageCallback> {
    /**
     * Counts the non-empty batches received; after 3 of them the next offset is 60.
     */
    private int page;

    public EduListPresenter(Context context, EduPageCallback data) {
        super(context, data);
    }

    public void loadEdu(final boolean refresh, String columnId) {
        if (refresh) {
            page = 0;
        }
        final ApiSubscriber<List<EduInfo>> apiSubscriber = new ApiSubscriber<List<EduInfo>>(new ResultCallback<List<EduInfo>>() {
            @Override
            public void onResult(List<EduInfo> eduInfos) {
                // A null or empty batch reports an empty last page and leaves page unchanged, so
                // the same offset is requested next time.
                if (eduInfos != null && eduInfos.size() > 0) {
                    // Exactly 20 items flags that more may follow; 12 items, for example, marks
                    // the end.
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
        // The offset is computed as the request is built, so a call made before the previous reply
        // arrives repeats that offset.
        subscribeIoToMain(apiClient.createService(EducationApi.class)
                .getEducationList(20 * page, columnId).map(new HttpResultFunc<List<EduInfo>>()), apiSubscriber);
    }
}

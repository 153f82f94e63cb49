/*
 * Loads the user's education list from MineService one page at a time and passes each page to the
 * EduListCallback view. pageIndex holds the number of the next page to request.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.EduInfo;
import com.selrario.app.contract.EduListCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.api.MineService;

import java.util.List;

public class EduPresenter extends BaseRxLoader<EduListCallback> {

    private int pageIndex;

    public EduPresenter(Context context, EduListCallback dataView) {
        super(context, dataView);
    }

    public void loadEduList(String userId,final boolean refresh) {
        // A refresh restarts at page 0. Otherwise the request uses the page after the last
        // successful load.
        if(refresh) pageIndex = 0;
        ApiSubscriber<List<EduInfo>> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<List<EduInfo>>() {
                    @Override
                    public void onResult(List<EduInfo> dataList) {
                        // A page of exactly 20 items is taken to mean more may follow. For
                        // example, 20 items gives true and 13 items gives false.
                        data.onEduListLoaded(refresh, dataList,
                                dataList.size() == 20);
                        // pageIndex advances only on success, so after a failure the next call
                        // asks for the same page again.
                        pageIndex++;
                    }
                }, context,false,
                        new ErrorListener() {
                            @Override
                            public void onError(String error) {
                                data.onListLoadFailed();
                            }
                        });

        // pageIndex is sent as a page number, not as an item offset.
        subscribeIoToMain(
                apiClient.createService(MineService.class)
                        .getMineEdu(userId,pageIndex)
                        .map(new HttpResultFunc<List<EduInfo>>()),//每页20条数据
                subscriber);
    }
}

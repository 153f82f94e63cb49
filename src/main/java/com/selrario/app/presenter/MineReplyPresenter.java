/*
 * Pages the user's replies 20 at a time through getMineReplies. A pageIndex counter is reset on
 * refresh and advanced after each successful page.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.MineReply;
import com.selrario.app.contract.MineReplyCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.MineService;

import java.util.List;

public class MineReplyPresenter extends BaseRxLoader<MineReplyCallback> {

    private int pageIndex;

    public MineReplyPresenter(Context context, MineReplyCallback data) {
        super(context, data);
    }

    /**
     * The offset is pageIndex * 20, and a full page of 20 signals that more may follow. No
     * ErrorListener is passed, so a failure never reaches the view and pageIndex is not advanced.
     */
    public void loadReplies(final boolean isRefresh, String token) {
        if (isRefresh) {
            pageIndex = 0;
        }
        ApiSubscriber<List<MineReply>> subscriber = new ApiSubscriber<>(new ResultCallback<List<MineReply>>() {
            @Override
            public void onResult(List<MineReply> replyList) {
                data.onReplyListLoaded(isRefresh, replyList, replyList.size() == 20);
                pageIndex++;
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MineService.class).getMineReplies(pageIndex * 20, token).map(new HttpResultFunc<List<MineReply>>()), subscriber);
    }
}

/*
 * Backs a live-detail screen. It loads the detail, posts comments, collects and likes a live item,
 * and fetches an order detail. Each of these is an ApiSubscriber chained to a LiveService or
 * MainApi call through subscribeIoToMain. Successes are reported to the LiveDetailViewCallback
 * view, except the order detail, which only updates AppPreferences. Because the constructor calls
 * subscribeEvents, action codes also arrive in onResult and are turned into view calls.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.LiveDetailInfo;
import com.selrario.app.bean.OrderDetailInfo;
import com.selrario.app.contract.LiveDetailViewCallback;
import com.selrario.app.contract.ResultCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.api.LiveService;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.utils.AppPreferences;

public class LiveDetailPresenter extends BaseRxLoader<LiveDetailViewCallback>
        implements ResultCallback {

    /**
     * Action codes read by onResult. Each code maps to exactly one view method.
     */
    public static final int ACTION_REFRESH = 1;
    public static final int ACTION_RELATED_ITEM_OPENED = 2;

    public LiveDetailPresenter(Context context, LiveDetailViewCallback dataView, AppPreferences appHelper) {
        super(context, dataView, appHelper);
        subscribeEvents(this);
    }

    @Override
    public void onResult(int action, Object object) {
        // The payload object is ignored. Only the action code selects the view call, and unknown
        // codes do nothing.
        switch (action) {
            case ACTION_REFRESH:
                data.onCommentAdded();
                break;
            case ACTION_RELATED_ITEM_OPENED:
                data.onRelatedItemOpened();
                break;
            default:
                break;
        }
    }

    public void loadLiveDetail(String id,String userId) {
        // The detail goes to the view only on success. None of the subscribers in this class
        // passes an ErrorListener.
        ApiSubscriber<LiveDetailInfo> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<LiveDetailInfo>() {
                    @Override
                    public void onResult(LiveDetailInfo dataInfo) {
                        data.onDetailLoaded(dataInfo);
                    }
                }, context,false);

        subscribeIoToMain(
                apiClient.createService(LiveService.class)
                        .getLiveDetail(id,userId)
                        .map(new HttpResultFunc<LiveDetailInfo>()),
                subscriber);
    }

    /**
     * Parameter order differs between methods here. This one takes liveId, content, userId, while
     * collectLive takes userId then liveId, so callers must match each signature.
     */
    public void submitComment(String liveId, String content,String userId){
        ApiSubscriber<HttpResult> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult httpResult) {
                       // The response body is ignored. The view is told only that the post
                       // succeeded.
                       data.onCommentPosted();
                    }
                }, context,false);

        subscribeIoToMain(
                apiClient.createService(LiveService.class)
                        .addLiveComment(liveId, content,userId)
                        .map(new HttpResultFunc<HttpResult>()),
                subscriber);
    }

    public void collectLive(String userId,String liveId){
        ApiSubscriber<HttpResult> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult httpResult) {
                        data.onCollected();
                    }
                }, context,false);

        // The fixed string "3" goes between userId and liveId in addCollection, so every
        // collection made here uses the same value.
        subscribeIoToMain(
                apiClient.createService(MainApi.class)
                        .addCollection(userId, "3",liveId)
                        .map(new HttpResultFunc<HttpResult>()),
                subscriber);
    }

    /**
     * Takes liveId before userId, the reverse of collectLive's order.
     */
    public void likeLive(String liveId,String userId) {
        ApiSubscriber<HttpResult> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<HttpResult>() {
                    @Override
                    public void onResult(HttpResult dataInfo) {
                        data.onLiked();
                    }
                }, context,false);

        subscribeIoToMain(
                apiClient.createService(LiveService.class)
                        .likeLive(liveId,userId)
                        .map(new HttpResultFunc<HttpResult>()),
                subscriber);
    }

    public void loadOrderDetail(String id){
        ApiSubscriber<OrderDetailInfo> subscriber =
                new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<OrderDetailInfo>() {
                    @Override
                    public void onResult(OrderDetailInfo orderDetailInfo) {
                        // This runs only on success, so a failed request leaves "orderId" stored.
                        // The user score from the order replaces any stored "score".
                        appHelper.remove2("orderId");
                        appHelper.putString2("score",orderDetailInfo.getUserScore());
                    }
                }, context,false);

        subscribeIoToMain(
                apiClient.createService(MainApi.class)
                        .getOrderDetail(id)
                        .map(new HttpResultFunc<OrderDetailInfo>()),
                subscriber);
    }
}

/*
 * Drives a video detail screen: it loads the detail, posts reviews, likes and collects videos, and
 * stores an order's score in AppPreferences, reporting to a VodDetailCallback. onResult maps two
 * action ids to callback methods. Each request builds its own subscriber and none sets an error
 * listener, so failures call no callback method from here. loadOrderScore makes the same request
 * as EduDetailPresenter.loadOrderScore and writes the same preferences.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.OrderDetailInfo;
import com.selrario.app.bean.VodDetailInfo;
import com.selrario.app.contract.ResultCallback;
import com.selrario.app.contract.VodDetailCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.SuccessListener;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.net.api.VodService;
import com.selrario.app.utils.AppPreferences;

public class VodDetailPresenter extends BaseRxLoader<VodDetailCallback> implements ResultCallback {
    /**
     * These are the action ids onResult reads; neither uses the payload object.
     */
    public static final int ACTION_REPLY_POSTED = 1;
    public static final int ACTION_RELATED_ITEM_OPENED = 2;
    public VodDetailPresenter(Context context, VodDetailCallback core, AppPreferences appHelper) {
        super(context, core, appHelper);
        // The presenter hands itself to subscribeEvents as the ResultCallback whose onResult
        // handles these ids.
        subscribeEvents(this);
    }

    @Override
    public void onResult(int actionId, Object data) {
        // Ids other than the two constants fall through the switch and do nothing, and the data
        // argument is ignored in every case.
        switch(actionId) {
            case ACTION_RELATED_ITEM_OPENED:
                this.data.onRelatedItemOpened();
                break;
            case ACTION_REPLY_POSTED:
                this.data.onReplyPosted();
                break;
        }
    }

    public void loadVodDetail(String vodId, String userId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<VodDetailInfo>() {
            @Override
            public void onResult(VodDetailInfo info) {
                data.onDetailLoaded(info);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(VodService.class).getVodDetail(vodId, userId)
                .map(new HttpResultFunc()), subscriber);
    }

    public void submitVodReview(String vodId, String content, String userId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {
                // A posted review reports through a method named onCommentPosted, the same name
                // ProfilePresenter uses for class comments.
                data.onCommentPosted();
            }
        }, context, false);
        // These video write calls map the response with HttpResultFunc, while the education like
        // and collect calls pass the raw HttpResult.
        subscribeIoToMain(apiClient.createService(VodService.class).addVodComment(vodId, content, userId)
                .map(new HttpResultFunc()), subscriber);
    }

    public void likeVod(String vodId, String userId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {
                data.onLiked();
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(VodService.class).likeVod(vodId, userId)
                .map(new HttpResultFunc()), subscriber);
    }

    public void collectVod(String userId, String id) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {
                data.onCollected();
            }
        }, context, false);
        // The "2" is passed as given; EduDetailPresenter.collectEdu sends "4" to the same
        // addCollection call.
        subscribeIoToMain(apiClient.createService(MainApi.class).addCollection(userId, "2", id)
                .map(new HttpResultFunc()), subscriber);
    }

    public void loadOrderScore(String orderId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<OrderDetailInfo>() {
            @Override
            public void onResult(OrderDetailInfo info) {
                // This has the same effect as in EduDetailPresenter: orderId is removed and score
                // is set from getUserScore.
                appHelper.remove2("orderId");
                appHelper.putString2("score", info.getUserScore());
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MainApi.class).getOrderDetail(orderId)
                .map(new HttpResultFunc()), subscriber);
    }
}

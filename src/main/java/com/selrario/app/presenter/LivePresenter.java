/*
 * Runs a live room's danmu polling loop next to single requests. enterRoom registers with the room
 * and then loads danmu starting from "0". Each batch received starts a RetryTimer that loads again
 * after about five seconds from the room's latest maxDanmuNum. This repeats until exitRoom sets
 * exited and cancels the timer. retryTimer and exited are the state shared by these calls. The
 * detail, like, collect, send and order requests stand alone, and loadOrderDetail writes into the
 * preferences instead of calling the view.
 */
package com.selrario.app.presenter;

import android.content.Context;
import android.os.CountDownTimer;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.DanmuResult;
import com.selrario.app.bean.LiveDetailInfo;
import com.selrario.app.bean.OrderDetailInfo;
import com.selrario.app.contract.LiveDetailCallback;
import com.selrario.app.contract.ResultCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.api.LiveService;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.utils.AppPreferences;

/**
 * Presenter for the live room: the detail, entering and leaving, polling danmu, collecting and
 * order details.
 */
public class LivePresenter extends BaseRxLoader<LiveDetailCallback> implements ResultCallback {

    public static final int EVENT_RELATED_ITEM_OPENED = 1;

    /**
     * Current poll timer. It is null before the first batch and after exitRoom, and only one is
     * kept, so exitRoom has a single timer to cancel.
     */
    private RetryTimer retryTimer;
    /**
     * Set by exitRoom and cleared by enterRoom. It is read only when a danmu batch arrives, to
     * decide whether to schedule the next poll.
     */
    private boolean exited;

    public LivePresenter(Context context, LiveDetailCallback data, AppPreferences appHelper) {
        super(context, data, appHelper);
        subscribeEvents(this);
    }

    /**
     * EVENT_RELATED_ITEM_OPENED only calls onRelatedItemOpened; nothing is reloaded.
     */
    @Override
    public void onResult(int event, Object result) {
        if (event == EVENT_RELATED_ITEM_OPENED) {
            data.onRelatedItemOpened();
        }
    }

    public void enterRoom(final String roomId) {
        // Cleared before the request, so a room that was left and then entered again polls again.
        exited = false;
        ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
                // Polling begins only after the server accepts the enter request; "0" is the first
                // maxDanmuNum passed to getDanmu.
                loadDanmu(roomId, "0");
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(LiveService.class).enterDanmu(roomId)
                .map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }

    public void loadLiveDetail(String liveId, String userId) {
        ApiSubscriber<LiveDetailInfo> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<LiveDetailInfo>() {
            @Override
            public void onResult(LiveDetailInfo info) {
                data.onDetailLoaded(info);
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(LiveService.class).getLiveDetail(liveId, userId)
                .map(new HttpResultFunc<LiveDetailInfo>()), apiSubscriber);
    }

    /**
     * On success the view is notified with onLiked.
     */
    public void likeLive(String liveId, String userId) {
        ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
                data.onLiked();
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(LiveService.class).likeLive(liveId, userId)
                .map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }

    public void collectLive(String userId, String liveId) {
        ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
                data.onCollected();
            }
        }, context, false);

        // On success the view only gets onCollected.
        subscribeIoToMain(apiClient.createService(MainApi.class).addCollection(userId, "3", liveId)
                .map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }

    /**
     * The result is ignored; a RetryTimer that is already running is cancelled.
     */
    public void exitRoom(String roomId) {
        exited = true;
        // Cancelling drops a pending onFinish, so no timer starts another loadDanmu. A request
        // already in flight still arrives, and the exited check stops it from scheduling the next
        // poll.
        if (retryTimer != null) {
            retryTimer.cancel();
            retryTimer = null;
        }
        ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(LiveService.class).exitDanmu(roomId)
                .map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }

    public void sendDanmu(String roomId, String content, String userId) {
        ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(LiveService.class).sendDanmu(roomId, content, userId)
                .map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }

    public void loadOrderDetail(String orderId) {
        ApiSubscriber<OrderDetailInfo> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<OrderDetailInfo>() {
            @Override
            public void onResult(OrderDetailInfo info) {
                // Removes orderId and stores the user's score through remove2 and putString2; the
                // view is not called.
                appHelper.remove2("orderId");
                appHelper.putString2("score", info.getUserScore());
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(MainApi.class).getOrderDetail(orderId)
                .map(new HttpResultFunc<OrderDetailInfo>()), apiSubscriber);
    }

    /**
     * Each call cancels the previous timer and keeps the new one so exitRoom can cancel it.
     */
    public void startRetryTimer(long millisInFuture, long countDownInterval, String roomId, String maxDanmuNum) {
        // Without this, two timers could both fire loadDanmu, and each success would start yet
        // another poll.
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        // Only onFinish does any work, so countDownInterval only sets how often the empty onTick
        // runs.
        retryTimer = new RetryTimer(millisInFuture, countDownInterval, roomId, maxDanmuNum);
        retryTimer.start();
    }

    /**
     * One poll. The next timer starts only on success: a failed request never reaches onResult, so
     * no timer is started and polling stops until enterRoom or loadDanmu is called again.
     */
    public void loadDanmu(final String roomId, String maxDanmuNum) {
        ApiSubscriber<DanmuResult> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<DanmuResult>() {
            @Override
            public void onResult(DanmuResult result) {
                // The view gets the batch even after exitRoom, because exited is checked only
                // after this call.
                data.onDanmuLoaded(result);
                if (exited) {
                    return;
                }
                // Poll again after five seconds, continuing from the last received danmu
                startRetryTimer(5000L, 1000L, roomId,
                        result.getRoom().getMaxDanmuNum());
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(LiveService.class).getDanmu(roomId, maxDanmuNum)
                .map(new HttpResultFunc<DanmuResult>()), apiSubscriber);
    }

    /**
     * A single delay before the next poll. It stores the room and cursor and calls loadDanmu when
     * the countdown ends.
     */
    private class RetryTimer extends CountDownTimer {

        private String roomId;
        /**
         * Holds the value that was passed in as maxDanmuNum.
         */
        private String userId;

        public RetryTimer(long millisInFuture, long countDownInterval, String roomId, String maxDanmuNum) {
            super(millisInFuture, countDownInterval);
            this.roomId = roomId;
            this.userId = maxDanmuNum;
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Starts the loop again; when loadDanmu succeeds, startRetryTimer puts a new timer in
            // retryTimer in place of this one.
            loadDanmu(roomId, userId);
        }
    }
}

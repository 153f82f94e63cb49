/*
 * Backs the comment list of one video. loadComments pages comments from VodService 20 at a time,
 * and the other methods send a comment action, a new reply or a report. The page counter is the
 * only shared state, and only loadComments reads and advances it. The constructor registers the
 * presenter with subscribeEvents, so a broadcast EVENT_REFRESH reaches onResult. That handler only
 * tells the callback that loading has started; it requests no data itself.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.R;
import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.VodComment;
import com.selrario.app.contract.EventCallback;
import com.selrario.app.contract.VodCommentCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.net.api.VodService;
import com.selrario.app.utils.ToastUtils;

import java.util.List;

/**
 * 评论列表数据请求
 */
public class CommentPresenter2 extends BaseRxLoader<VodCommentCallback> implements EventCallback{

    /**
     * Counts the batches received since the last refresh. The request offset is 20 * page, so
     * after two replies the next call asks from comment 40.
     */
    private int page;
    public static final int EVENT_REFRESH = 1;

    public CommentPresenter2(Context context, VodCommentCallback data) {
        super(context, data);
        subscribeEvents(this);
    }

    @Override
    public void onResult(int event, Object result) {
        // Events other than EVENT_REFRESH are ignored, and so is the result object.
        if (event == EVENT_REFRESH) {
            data.onLoadStart();
        }
    }

    /**
     * Loads comments for vodId in batches of 20. A full batch means another may follow, and errors
     * end the loading state through onCommentsLoadFailed.
     */
    public void loadComments(final boolean refresh, String vodId) {
        if (refresh) {
            // The reset happens before the request is built, so a refresh always asks for offset
            // 0.
            page = 0;
        }
        final ApiSubscriber<List<VodComment>> apiSubscriber = new ApiSubscriber<List<VodComment>>(new ResultCallback<List<VodComment>>() {
            @Override
            public void onResult(List<VodComment> vodInfos) {
                // A batch of exactly 20 is reported as possibly having more; 19 or fewer marks the
                // end.
                data.onCommentsLoaded(refresh, vodInfos, vodInfos.size() == 20);
                // page advances only when a reply arrives, so a second call made before then asks
                // for the same offset again.
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String errorMsg) {
                data.onCommentsLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(VodService.class)
                .getVodComments(20 * page, vodId).map(new HttpResultFunc<List<VodComment>>()), apiSubscriber);
    }

    /**
     * Sends cancelVodLike for commentId. The result handler is empty and no error listener is
     * passed, so the callback never hears the outcome.
     */
    public void likeComment(String commentId) {
        final ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<HttpResult>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult vodCommentDetail) {

            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(VodService.class)
                .cancelVodLike(commentId).map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }

    public void submitComment(String vodId, String content, String userId, String replyId) {
        final ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<HttpResult>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult vodCommentDetail) {
                // A successful post calls onReplyPosted. No error listener is passed, so a
                // failed post gives no callback.
                data.onReplyPosted();
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(VodService.class)
                .addVodReply(vodId, content, userId, replyId).map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }

    /**
     * Sends reportContent with the fixed value 2 alongside the user and comment ids. Success only
     * shows a toast, and failure gives no callback.
     */
    public void reportComment(String userId, String commentId) {
        final ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<HttpResult>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult vodCommentDetail) {
                ToastUtils.show(context, context.getString(R.string.success));
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MainApi.class)
                .reportContent(userId, commentId, 2).map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }
}

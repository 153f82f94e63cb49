/*
 * Pages through a live's comments twenty at a time and sends likes, replies and reports. page is
 * the cursor: loadComments reads it to get the offset and advances it only after a page arrives. A
 * refresh event only calls onLoadStart, and the presenter does not reload comments on its own.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.R;
import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.LiveComment;
import com.selrario.app.contract.LiveCommentCallback;
import com.selrario.app.contract.ResultCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.api.LiveService;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.utils.ToastUtils;

import java.util.List;

public class LiveCommentPresenter extends BaseRxLoader<LiveCommentCallback> implements ResultCallback {

    public static final int EVENT_REFRESH = 1;
    /**
     * Number of pages received so far; the next request starts at page times 20.
     */
    private int page;

    public LiveCommentPresenter(Context context, LiveCommentCallback data) {
        super(context, data);
        subscribeEvents(this);
    }

    @Override
    public void onResult(int event, Object result) {
        if (event == EVENT_REFRESH) {
            data.onLoadStart();
        }
    }

    public void loadComments(final boolean refresh, String liveId) {
        // Resetting before the offset is computed makes a refresh request start at offset 0.
        if (refresh) {
            page = 0;
        }
        ApiSubscriber<List<LiveComment>> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<List<LiveComment>>() {
            @Override
            public void onResult(List<LiveComment> list) {
                // A full page means there may be more: 20 rows give true and 13 give false. If the
                // total is an exact multiple of 20, one more load is needed to learn that the end
                // was reached.
                data.onCommentsLoaded(refresh, list, list.size() == 20);
                // Advanced after the view has the rows, so with pages 0 and 1 received, page is 2
                // and the next offset is 40. Two loads started before either returns use the same
                // offset.
                page++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                // On error the view gets onCommentsLoadFailed so its loading state can stop. The page is
                // unchanged, so the same offset is retried next time.
                data.onCommentsLoadFailed();
            }
        });

        subscribeIoToMain(apiClient.createService(LiveService.class).getLiveComments(page*20, liveId)
                .map(new HttpResultFunc<List<LiveComment>>()), apiSubscriber);
    }

    /**
     * Nothing is reported to the view on success; the result is ignored.
     */
    public void likeComment(String commentId) {
        ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(LiveService.class).cancelLiveLike(commentId)
                .map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }

    public void submitComment(String liveId, String content, String userId, String replyId) {
        ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
                // A successful reply only notifies the view with onReplyPosted.
                data.onReplyPosted();
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(LiveService.class).addLiveReply(liveId, content, userId, replyId)
                .map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }

    public void reportComment(String userId, String reportId) {
        ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<>(new com.selrario.app.net.ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
                // The outcome is shown only as a toast; the view gets no callback.
                ToastUtils.show(context, context.getString(R.string.success));
            }
        }, context, false);

        // Type code 3 is sent together with the reporting user id and the reported id.
        subscribeIoToMain(apiClient.createService(MainApi.class).reportContent(userId, reportId, 3)
                .map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }
}

package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.R;
import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.NewsComment;
import com.selrario.app.contract.NewsCommentCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.net.api.NewsService;
import com.selrario.app.utils.ToastUtils;

import java.util.List;

public class CommentPresenter extends BaseRxLoader<NewsCommentCallback> {

    /**
     * Page counter for comments; the offset is pageIndex * 20, so page 3 requests offset 60.
     */
    private int pageIndex = 0;

    public CommentPresenter(Context context, NewsCommentCallback data) {
        super(context, data);
    }

    /**
     * Refresh resets to page 0 before the offset is read. pageIndex grows only after a successful
     * load, so a failed load retries the same offset. A full page of 20 tells the view more may
     * follow; on error the view is only told through onCommentsLoadFailed.
     */
    public void loadComments(final boolean isRefresh, String newsId) {
        if (isRefresh) {
            pageIndex = 0;
        }
        ApiSubscriber<List<NewsComment>> subscriber = new ApiSubscriber<>(new ResultCallback<List<NewsComment>>() {
            @Override
            public void onResult(List<NewsComment> newsComments) {
                data.onCommentsLoaded(isRefresh, newsComments, newsComments.size() == 20);
                pageIndex++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                data.onCommentsLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(NewsService.class).getNewsComments(pageIndex * 20, newsId).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * content is final so the callback can hand the text that was sent back to the view;
     * onCommentPosted gets the local text, not a server copy.
     */
    public void submitComment(String newsId, final String content, String userId) {
        ApiSubscriber<HttpResult> subscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {
                data.onCommentPosted(content);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(NewsService.class).addNewsComment(newsId, content, userId).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Same as submitComment, but posts through addNewsReply with the id of the user replied to.
     */
    public void submitReply(String newsId, final String content, String userId, String replyUserId) {
        ApiSubscriber<HttpResult> subscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {
                data.onCommentPosted(content);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(NewsService.class).addNewsReply(newsId, content, userId, replyUserId).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Sends the comment id to cancelNewsLike; the result is ignored and the view gets no callback.
     */
    public void likeComment(String commentId) {
        ApiSubscriber<HttpResult> subscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {
            }
        }, context, true);
        subscribeIoToMain(apiClient.createService(NewsService.class).cancelNewsLike(commentId).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * On success only a toast is shown; the view itself is not told.
     */
    public void submitReport(String userId, String commentId) {
        ApiSubscriber<HttpResult> subscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {
                ToastUtils.show(context, context.getString(R.string.success));
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MainApi.class).reportContent(userId, commentId, 1).map(new HttpResultFunc<>()), subscriber);
    }

}

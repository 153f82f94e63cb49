/*
 * Drives the news detail screen: loading the article, the items below it and its first comments,
 * and sending likes, comments, replies, collections and reports. Each method builds an
 * ApiSubscriber around a ResultCallback, maps the NewsService or MainApi stream through
 * HttpResultFunc, and subscribes it with subscribeIoToMain, so the callbacks reach the
 * NewsDetailCallback view on the main thread. The presenter keeps no state of its own. Several
 * requests and their paths to the view are the same as those in CommentPresenter.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.R;
import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.BottomNews;
import com.selrario.app.bean.NewsComment;
import com.selrario.app.bean.NewsDetailInfo;
import com.selrario.app.contract.NewsDetailCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.net.api.NewsService;
import com.selrario.app.utils.ToastUtils;

import java.util.List;

public class NewsDetailPresenter extends BaseRxLoader<NewsDetailCallback> {

    public NewsDetailPresenter(Context context, NewsDetailCallback data) {
        super(context, data);
    }

    /**
     * On failure the view is only told through onDetailLoadFailed; no error toast is shown.
     */
    public void loadNewsDetail(String newsId, String userId) {
        ApiSubscriber<NewsDetailInfo> subscriber = new ApiSubscriber<>(new ResultCallback<NewsDetailInfo>() {
            @Override
            public void onResult(NewsDetailInfo newsDetailInfo) {
                data.onDetailLoaded(newsDetailInfo);
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                data.onDetailLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(NewsService.class).getNewsDetail(newsId, userId).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * The BottomNews result goes straight to onBottomNewsLoaded, and failures are not reported to
     * the view.
     */
    public void loadBottomNews(String newsId) {
        ApiSubscriber<BottomNews> subscriber = new ApiSubscriber<>(new ResultCallback<BottomNews>() {
            @Override
            public void onResult(BottomNews bottomNews) {
                data.onBottomNewsLoaded(bottomNews);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(NewsService.class).getBottomNews(newsId).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Always requests offset 0, so only the first page of comments is loaded here. This presenter
     * has no page counter, unlike CommentPresenter.loadComments.
     */
    public void loadNewsComments(String newsId) {
        ApiSubscriber<List<NewsComment>> subscriber = new ApiSubscriber<>(new ResultCallback<List<NewsComment>>() {
            @Override
            public void onResult(List<NewsComment> commentList) {
                data.onCommentsLoaded(commentList);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(NewsService.class).getNewsComments(0, newsId).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Sends the id to cancelNewsLike, as CommentPresenter.likeComment does. It passes true as
     * ApiSubscriber's third argument, where the other requests in this class pass false. The
     * result is ignored.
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
     * As with likeComment, the result is ignored, so any like state the view shows is not
     * confirmed by this presenter.
     */
    public void likeNews(String newsId) {
        ApiSubscriber<HttpResult> subscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {

            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(NewsService.class).likeNews(newsId).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * onCommentPosted receives the local content string, captured by the callback, not any text
     * returned by the server. Failures produce no callback.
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
     * Posts to addCollection for this news item; onCollected runs only on success, and no error
     * path reaches the view.
     */
    public void collectNews(String userId, String newsId) {
        ApiSubscriber<HttpResult> subscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {
                data.onCollected();
            }
        }, context, false);
        // The second argument is the fixed string "1".
        subscribeIoToMain(apiClient.createService(MainApi.class).addCollection(userId, "1", newsId).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Same request as CommentPresenter.submitReport; success is only toasted.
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

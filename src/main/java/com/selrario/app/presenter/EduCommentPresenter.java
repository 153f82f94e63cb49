/*
 * Pages the comments of a class for an EduCommentRefreshCallback, and posts, likes and reports
 * comments. An event reaching onResult with ACTION_LOAD_COMMENTS starts a refreshing load, and a
 * successful post also reloads from the first page, so both paths reset pageIndex through
 * loadEduComments. The single pageIndex field is shared by all of these, so a refresh from one
 * path restarts paging for the others.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.EduComment;
import com.selrario.app.contract.EduCommentRefreshCallback;
import com.selrario.app.contract.ResultCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.SuccessListener;
import com.selrario.app.net.api.EducationApi;
import com.selrario.app.net.api.MainApi;

import java.util.List;

public class EduCommentPresenter extends BaseRxLoader<EduCommentRefreshCallback> implements ResultCallback {
    public static final int ACTION_LOAD_COMMENTS = 1;
    /**
     * Number of pages received so far; it becomes the request offset as pageIndex * 20.
     */
    private int pageIndex;
    public EduCommentPresenter(Context context, EduCommentRefreshCallback core) {
        super(context, core);
        subscribeEvents(this);
    }

    @Override
    public void onResult(int actionId, Object data) {
        if (actionId == ACTION_LOAD_COMMENTS) {
            // The payload for this action must be a String class id; any other type throws
            // ClassCastException.
            loadEduComments(true, (String) data);
        }
    }

    public void loadEduComments(final boolean refresh, String classId) {
        // The reset happens before the offset is read, so a refresh always asks for row 0.
        if (refresh) {
            pageIndex = 0;
        }
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<List<EduComment>>() {
            @Override
            public void onResult(List<EduComment> data) {
                // Unlike in CommentPresenter3, the counter advances before the callback runs, so a
                // load started from inside onCommentsLoaded already sees the next page; after the
                // first page the next offset is 20.
                pageIndex++;
                // The third argument is true only for a full page of 20.
                EduCommentPresenter.this.data.onCommentsLoaded(refresh, data, data.size() == 20);
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                data.onCommentsLoadFailed();
            }
        });
        // The second argument is the row offset, pageIndex * 20, as in CommentPresenter3.
        subscribeIoToMain(apiClient.createService(EducationApi.class).getComments(classId, pageIndex * 20)
                .map(new HttpResultFunc()), subscriber);
    }

    /**
     * classId is final so the success listener can reload the list for the same class.
     */
    public void postEduComment(final String classId, String content, String userId, String replyId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {
                // After a post the list reloads with refresh true, so paging restarts at offset 0
                // and the reloaded list includes the new comment.
                loadEduComments(true, classId);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(EducationApi.class).addReply(classId, content, userId, replyId), subscriber);
    }

    public void likeEduComment(String commentId) {
        // Success is ignored and no error listener is set; the response reaches the listener
        // without the HttpResultFunc map.
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {

            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(EducationApi.class).cancelLike(commentId), subscriber);
    }

    public void reportEduComment(String userId, String reportId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {

            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MainApi.class).reportContent(userId, reportId, 4), subscriber);
    }
}

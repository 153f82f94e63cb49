/*
 * Pages through the comments of one class and reports them to an EduCommentListCallback, and sends
 * like and report requests for single comments. pageIndex is shared by every loadComments call: a
 * refresh restarts it and each successful page advances it by one. likeComment and reportComment
 * do not touch it.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.EduComment;
import com.selrario.app.contract.EduCommentListCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.SuccessListener;
import com.selrario.app.net.api.EducationApi;
import com.selrario.app.net.api.MainApi;

import java.util.List;

public class CommentPresenter3 extends BaseRxLoader<EduCommentListCallback> {
    private int pageIndex;

    public CommentPresenter3(Context context, EduCommentListCallback core) {
        super(context, core);
    }

    public void loadComments(final boolean refresh, String classId) {
        if (refresh) {
            pageIndex = 0;
        }
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<List<EduComment>>() {
            @Override
            public void onResult(List<EduComment> data) {
                // A full page of 20 passes true as the third argument; fewer rows pass false.
                CommentPresenter3.this.data.onCommentsLoaded(refresh, data, data.size() == 20);
                // The counter is advanced after the callback; with pageIndex at 1 the next call
                // asks for offset 20.
                pageIndex++;
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                data.onCommentsLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(EducationApi.class).getComments(classId, pageIndex * 20)
                .map(new HttpResultFunc()), subscriber);
    }

    public void likeComment(String commentId) {
        // The listener is empty, so success gives the callback no signal, and the raw HttpResult
        // is passed without the HttpResultFunc map.
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {

            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(EducationApi.class).cancelLike(commentId), subscriber);
    }

    public void reportComment(String userId, String reportId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {

            }
        }, context, false);
        // The 4 is passed as given, as in EduCommentPresenter and EduDetailPresenter.
        subscribeIoToMain(apiClient.createService(MainApi.class).reportContent(userId, reportId, 4), subscriber);
    }
}

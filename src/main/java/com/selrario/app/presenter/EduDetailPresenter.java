/*
 * Drives a class detail screen: it loads the class detail, its bottom block, its class list and
 * the first page of comments, and sends like, collect and report requests, each reporting to a
 * ClassDetailCallback. Each method builds its own subscriber and request, so the loads are
 * independent of one another. loadOrderScore is the one method that writes state outside the
 * callback: it stores the order's score in AppPreferences. Only the detail and comment loads set
 * failure callbacks; the other requests report nothing to the callback when they fail.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.BottomEdu;
import com.selrario.app.bean.ClassDetailInfo;
import com.selrario.app.bean.EduClass;
import com.selrario.app.bean.EduComment;
import com.selrario.app.bean.OrderDetailInfo;
import com.selrario.app.contract.ClassDetailCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.SuccessListener;
import com.selrario.app.net.api.EducationApi;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.utils.AppPreferences;

import java.util.List;

public class EduDetailPresenter extends BaseRxLoader<ClassDetailCallback> {
    /**
     * The AppPreferences instance goes to the base class, and loadOrderScore uses it through
     * appHelper.
     */
    public EduDetailPresenter(Context context, ClassDetailCallback core, AppPreferences appHelper) {
        super(context, core, appHelper);
    }

    public void loadClassDetail(String classId, String userId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<ClassDetailInfo>() {
            @Override
            public void onResult(ClassDetailInfo info) {
                data.onDetailLoaded(info);
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                // onDetailLoadFailed is the only failure signal for the detail load; the error
                // message is dropped.
                data.onDetailLoadFailed();
            }
        });
        subscribeIoToMain(apiClient.createService(EducationApi.class).getClassDetail(classId, userId)
                .map(new HttpResultFunc()), subscriber);
    }

    public void likeClass(String classId, String userId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {
                // onLiked is called on success; the response body is not read.
                data.onLiked();
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(EducationApi.class).likeClass(classId, userId), subscriber);
    }

    public void collectEdu(String userId, String eduId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {
                data.onCollected();
            }
        }, context, false);
        // The "4" is passed as given; VodDetailPresenter.collectVod sends "2" to the same call.
        subscribeIoToMain(apiClient.createService(MainApi.class).addCollection(userId, "4", eduId), subscriber);
    }

    public void loadOrderScore(String orderId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<OrderDetailInfo>() {
            @Override
            public void onResult(OrderDetailInfo info) {
                // The orderId key is cleared and the score from the order detail is written under
                // score, so a later reader of these preferences sees the score and no orderId.
                appHelper.remove2("orderId");
                appHelper.putString2("score", info.getUserScore());
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(MainApi.class).getOrderDetail(orderId)
                .map(new HttpResultFunc()), subscriber);
    }

    public void loadBottomEdu(String eduId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<BottomEdu>() {
            @Override
            public void onResult(BottomEdu info) {
                data.onBottomEduLoaded(info);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(EducationApi.class).getBottomEdu(eduId)
                .map(new HttpResultFunc()), subscriber);
    }

    public void loadEduClasses(String eduId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<List<EduClass>>() {
            @Override
            public void onResult(List<EduClass> data) {
                // This is the same request as EduClassPresenter.loadClassList, here called with
                // the education id.
                EduDetailPresenter.this.data.onClassesLoaded(data);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(EducationApi.class).getEduClasses(eduId)
                .map(new HttpResultFunc()), subscriber);
    }

    public void loadEduComments(String classId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<List<EduComment>>() {
            @Override
            public void onResult(List<EduComment> data) {
                // This callback takes only the list, with no refresh flag and no more-pages flag,
                // because only the first page is fetched.
                EduDetailPresenter.this.data.onCommentsLoaded(data);
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                // A failed comment load calls onCommentsLoadFailed.
                data.onCommentsLoadFailed();
            }
        });
        // The offset is fixed at 0, so repeated calls always return the first page; there is no
        // page counter in this class.
        subscribeIoToMain(apiClient.createService(EducationApi.class).getComments(classId, 0)
                .map(new HttpResultFunc()), subscriber);
    }

    public void likeComment(String commentId) {
        // Like and report ignore success and set no error listener, so the callback hears nothing
        // from either.
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {

            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(EducationApi.class).cancelLike(commentId), subscriber);
    }

    public void reportComment(String userId, String commentId) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {

            }
        }, context, false);
        // The 4 is passed as given, matching the report calls in the comment presenters.
        subscribeIoToMain(apiClient.createService(MainApi.class).reportContent(userId, commentId, 4), subscriber);
    }
}

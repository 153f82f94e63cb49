package com.selrario.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.HeadImg;
import com.selrario.app.bean.OtherBindStatus;
import com.selrario.app.contract.OtherBindCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.UserService;
import com.selrario.app.utils.ToastUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Account presenter: bind status, binding changes, avatar upload and profile edits.
 */
public class AccountPresenter extends BaseRxLoader<OtherBindCallback> {

    public AccountPresenter(Context context, OtherBindCallback data) {
        super(context, data);
    }

    public void loadBindStatus(String userId) {
        ApiSubscriber<OtherBindStatus> subscriber = new ApiSubscriber<>(new ResultCallback<OtherBindStatus>() {
            @Override
            public void onResult(OtherBindStatus otherBindStatus) {
                data.onBindStatusLoaded(otherBindStatus);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(UserService.class).getBindStatus(userId).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Calls unbindOther and on success passes type back through onBindSuccess. Empty error messages
     * are not toasted.
     */
    public void bindOtherAccount(final String type, String openId, String userId) {
        ApiSubscriber<HttpResult> subscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {
                data.onBindSuccess(type);
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.show(context, error);
                }
            }
        });
        subscribeIoToMain(apiClient.createService(UserService.class).unbindOther(type, openId, userId).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Calls deleteBinding and reports type to onUnbindSuccess; errors are toasted only when
     * non-empty.
     */
    public void unbindOtherAccount(String userId, final String type) {
        ApiSubscriber<HttpResult> subscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {
                data.onUnbindSuccess(type);
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.show(context, error);
                }
            }
        });
        subscribeIoToMain(apiClient.createService(UserService.class).deleteBinding(userId, type).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * imagePath is used as a file path: the file it names is sent as the "upfile" form part under its
     * own file name. The returned image URL goes to
     * onAvatarUploaded.
     */
    public void uploadAvatar(String imagePath) {
        File file = new File(imagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/formdata"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);
        ApiSubscriber<HeadImg> subscriber = new ApiSubscriber<>(new ResultCallback<HeadImg>() {
            @Override
            public void onResult(HeadImg headImg) {
                data.onAvatarUploaded(headImg.getUrl());
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(UserService.class).uploadHeadImg(body).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * On success the view gets the new headImg through onAvatarSaved; nickname and sign are only
     * sent. No ErrorListener is passed, so failures do not reach the view here.
     */
    public void updateUserInfo(String userId, final String nickname, final String headImg, String sign) {
        ApiSubscriber<HttpResult> subscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {
                data.onAvatarSaved(headImg);
            }
        }, context, false);
        subscribeIoToMain(apiClient.createService(UserService.class).editMemberInfo(userId, nickname, headImg, sign).map(new HttpResultFunc<>()), subscriber);
    }

}

/*
 * Uploads a single image file as a multipart form part, and posts class comments or replies that
 * carry four image URL arguments, reporting to a StatusCallback. The upload and the posting
 * methods are independent calls: each builds its own request and subscriber, and each reports
 * success and failure through separate callback methods. No field of this class holds state
 * between calls.
 */
package com.selrario.app.presenter;

import android.content.Context;

import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.HeadImg;
import com.selrario.app.contract.StatusCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.SuccessListener;
import com.selrario.app.net.api.EducationApi;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenter extends BaseRxLoader<StatusCallback> {
    public ProfilePresenter(Context context, StatusCallback core) {
        super(context, core);
    }

    /**
     * imagePath is a file path. The file is not checked here; OkHttp reads it only when the
     * request body is written.
     */
    public void uploadCommentImage(String imagePath) {
        File file = new File(imagePath);
        // The media type string is passed to MediaType.parse as given.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/formdata"), file);
        // The form field is named upfile and carries the file's own name, for example photo.jpg
        // for /sdcard/photo.jpg.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HeadImg>() {
            @Override
            public void onResult(HeadImg data) {
                // On success the callback receives the image URL through onImageUploaded; on failure
                // it receives onImageUploadFailed.
                ProfilePresenter.this.data.onImageUploaded(data.getUrl());
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                data.onImageUploadFailed();
            }
        });
        // Here the response is mapped with HttpResultFunc, and the listener receives a HeadImg.
        subscribeIoToMain(apiClient.createService(EducationApi.class).uploadCommentImage(filePart)
                .map(new HttpResultFunc()), subscriber);
    }

    /**
     * Arguments are forwarded in order. Success calls onCommentPosted and failure calls
     * onCommentPostFailed; submitReply maps outcomes the same way.
     */
    public void submitComment(String classId, String content, String userId, String imageUrl1, String imageUrl2, String imageUrl3, String imageUrl4) {
        // Only the outcome matters: the HttpResult body is ignored and, unlike the upload, is not
        // passed through HttpResultFunc.
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {
                data.onCommentPosted();
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                data.onCommentPostFailed();
            }
        });
        // The seven arguments go to addClassComment in the order received, so swapping classId and
        // userId here would post under the wrong ids.
        subscribeIoToMain(apiClient.createService(EducationApi.class).addClassComment(classId, content, userId, imageUrl1, imageUrl2, imageUrl3, imageUrl4), subscriber);
    }

    public void submitReply(String classId, String content, String userId, String replyId, String imageUrl1, String imageUrl2, String imageUrl3, String imageUrl4) {
        ApiSubscriber subscriber = new ApiSubscriber<>(new SuccessListener<HttpResult>() {
            @Override
            public void onResult(HttpResult info) {
                // A reply also reports success through onCommentPosted, so the callback cannot
                // tell a reply from a new comment.
                data.onCommentPosted();
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                data.onCommentPostFailed();
            }
        });
        // Same as submitComment, with replyId passed before the image URLs.
        subscribeIoToMain(apiClient.createService(EducationApi.class).addClassReplyWithImages(classId, content, userId, replyId, imageUrl1, imageUrl2, imageUrl3, imageUrl4), subscriber);
    }
}

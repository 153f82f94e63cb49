/*
 * Wraps the login screen's server calls and its verify-code countdown. sendVerifyCode and login
 * each build an ApiSubscriber whose ResultCallback forwards the outcome to the UserInfoCallback
 * view, and they show error text as a toast. startCountDown runs a CountDownTimer that locks the
 * given button and shows the seconds left, then restores the button when time runs out.
 */
package com.selrario.app.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.UserInfo;
import com.selrario.app.contract.UserInfoCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.UserService;
import com.selrario.app.utils.ToastUtils;

public class LoginPresenter extends BaseRxLoader<UserInfoCallback> {

    public LoginPresenter(Context context, UserInfoCallback data) {
        super(context, data);
    }

    /**
     * The sendSmsCode stream is not mapped through HttpResultFunc, so onResult gets the whole
     * HttpResult. Success only triggers initParams on the view. The error text is toasted without
     * an empty check.
     */
    public void sendVerifyCode(String mobile) {
        ApiSubscriber<HttpResult> subscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult httpResult) {
                data.initParams();
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                ToastUtils.show(context, error);
            }
        });
        subscribeIoToMain(apiClient.createService(UserService.class).sendSmsCode(mobile), subscriber);
    }

    /**
     * bindPhone's response is unwrapped by HttpResultFunc into a UserInfo and handed to
     * onUserInfoLoaded. Failures are only toasted.
     */
    public void login(String mobile, String smsCode, String inviteCode) {
        ApiSubscriber<UserInfo> subscriber = new ApiSubscriber<>(new ResultCallback<UserInfo>() {
            @Override
            public void onResult(UserInfo userInfo) {
                data.onUserInfoLoaded(userInfo);
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String error) {
                ToastUtils.show(context, error);
            }
        });
        subscribeIoToMain(apiClient.createService(UserService.class).bindPhone(mobile, smsCode, inviteCode).map(new HttpResultFunc<>()), subscriber);
    }

    /**
     * Each call builds and starts its own timer and keeps no reference to it, so two calls on one
     * button run two timers at once.
     */
    public void startCountDown(long millisInFuture, long countDownInterval, TextView button) {
        VerifyCountDown mc = new VerifyCountDown(millisInFuture, countDownInterval, button);
        mc.start();
    }

    private class VerifyCountDown extends CountDownTimer {

        private TextView button;

        public VerifyCountDown(long millisInFuture, long countDownInterval, TextView button) {
            super(millisInFuture, countDownInterval);
            this.button = button;
        }

        @Override
        public void onFinish() {
            // Undoes every change onTick makes to the button: label, text colour, background and
            // enabled state.
            button.setText(context.getString(R.string.get_verification_code));
            button.setTextColor(ContextCompat.getColor(context, R.color.ababab));
            button.setBackgroundResource(R.drawable.shape_bind_line);
            button.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds come from integer division, so 59999 ms left shows 59 and the last tick can
            // show 0. The button stays disabled until onFinish.
            button.setEnabled(false);
            button.setTextColor(Color.WHITE);
            button.setBackgroundResource(R.drawable.shape_bind_bg);
            String time = context.getString(R.string.now_countdown, millisUntilFinished / 1000);
            button.setText(time);
        }

    }
}

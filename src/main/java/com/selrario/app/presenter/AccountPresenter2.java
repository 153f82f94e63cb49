/*
 * Drives phone login and the send-code button. login makes two requests in a row: checkSmsCode
 * checks the code, and only if that succeeds does UserService.login run with the same phone and
 * code and give the UserInfo to the view. loginByOther skips the code check but reports through
 * the same onUserInfoLoaded, so the view handles both login paths in one place. CodeTimer keeps
 * the TextView it rewrites and reads its strings and colour through the presenter's context.
 */
package com.selrario.app.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.selrario.app.R;
import com.selrario.app.base.BaseRxLoader;
import com.selrario.app.bean.MineWeb;
import com.selrario.app.bean.UserInfo;
import com.selrario.app.contract.UserProfileCallback;
import com.selrario.app.net.ApiSubscriber;
import com.selrario.app.net.ErrorListener;
import com.selrario.app.net.HttpResult;
import com.selrario.app.net.HttpResultFunc;
import com.selrario.app.net.ResultCallback;
import com.selrario.app.net.api.MainApi;
import com.selrario.app.net.api.UserService;
import com.selrario.app.utils.ToastUtils;

/**
 * Handles phone-code login, third-party login through loginByOther, the profile web info and the
 * countdown on the verification code button.
 */
public class AccountPresenter2 extends BaseRxLoader<UserProfileCallback> {

    public AccountPresenter2(Context context, UserProfileCallback data) {
        super(context, data);
    }

    /**
     * Errors are shown to the user as a toast with the server message; success only calls
     * onVerifyCodeSent.
     */
    public void sendVerifyCode(String phone) {
        ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
                data.onVerifyCodeSent();
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                ToastUtils.show(context, message);
            }
        });

        // The response passes through HttpResultFunc before onResult; only the fact that it
        // arrived matters here, and its value is not read.
        subscribeIoToMain(apiClient.createService(UserService.class).sendSmsCode(phone)
                .map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }

    /**
     * Login in two steps. A rejected code ends in a toast from the ErrorListener, and loadUserInfo
     * is never called, so the view gets no onUserInfoLoaded for that attempt.
     */
    public void login(final String phone, final String code) {
        ApiSubscriber<HttpResult> apiSubscriber = new ApiSubscriber<>(new ResultCallback<HttpResult>() {
            @Override
            public void onResult(HttpResult result) {
                loadUserInfo(phone, code);
            }
        }, context, false, new ErrorListener() {
            @Override
            public void onError(String message) {
                ToastUtils.show(context, message);
            }
        });

        subscribeIoToMain(apiClient.createService(UserService.class).checkSmsCode(phone, code)
                .map(new HttpResultFunc<HttpResult>()), apiSubscriber);
    }

    /**
     * This is the second login step, reached only from login after the code check succeeds. Unlike
     * the check, it passes no ErrorListener, so a failure here does not go to the toast listener
     * used above.
     */
    private void loadUserInfo(String phone, String code) {
        ApiSubscriber<UserInfo> apiSubscriber = new ApiSubscriber<>(new ResultCallback<UserInfo>() {
            @Override
            public void onResult(UserInfo userInfo) {
                data.onUserInfoLoaded(userInfo);
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(UserService.class).login(phone, code)
                .map(new HttpResultFunc<UserInfo>()), apiSubscriber);
    }

    /**
     * Sends type, nickname, headImg and openId through loginByOther and passes the returned user to
     * the same onUserInfoLoaded as login.
     */
    public void loginByOther(String type, String nickname, String headImg, String openId) {
        ApiSubscriber<UserInfo> apiSubscriber = new ApiSubscriber<>(new ResultCallback<UserInfo>() {
            @Override
            public void onResult(UserInfo userInfo) {
                data.onUserInfoLoaded(userInfo);
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(UserService.class).loginByOther(type, nickname, headImg, openId)
                .map(new HttpResultFunc<UserInfo>()), apiSubscriber);
    }

    public void loadMineWeb() {
        ApiSubscriber<MineWeb> apiSubscriber = new ApiSubscriber<>(new ResultCallback<MineWeb>() {
            @Override
            public void onResult(MineWeb mineWeb) {
                data.onMineWebLoaded(mineWeb);
            }
        }, context, false);

        subscribeIoToMain(apiClient.createService(MainApi.class).getMineWeb()
                .map(new HttpResultFunc<MineWeb>()), apiSubscriber);
    }

    /**
     * Starts a countdown on the code button; for example, 60000 and 1000 give a one-minute
     * countdown updated every second. The timer is not kept in a field, so it runs until onFinish,
     * and each call starts another timer.
     */
    public void startCodeTimer(long millisInFuture, long countDownInterval, TextView textView) {
        CodeTimer codeTimer = new CodeTimer(millisInFuture, countDownInterval, textView);
        codeTimer.start();
    }

    /**
     * Countdown tied to one TextView. Each tick locks the button and shows the seconds left, and
     * onFinish restores the idle background, colour and text.
     */
    private class CodeTimer extends CountDownTimer {

        private TextView textView;

        public CodeTimer(long millisInFuture, long countDownInterval, TextView textView) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button locked for the whole countdown, so no
            // second code request can be started from it.
            textView.setEnabled(false);
            textView.setBackgroundResource(R.drawable.shape_bind_bg);
            textView.setTextColor(Color.WHITE);
            // Integer division cuts off the fraction, so 59,999 ms left is shown as 59.
            textView.setText(context.getString(R.string.now_countdown, millisUntilFinished/1000));
        }

        @Override
        public void onFinish() {
            textView.setBackgroundResource(R.drawable.shape_login_line);
            textView.setTextColor(ContextCompat.getColor(context, R.color.aeaeae));
            textView.setText(context.getString(R.string.get_verification_code));
            // Re-enabled only after the idle look is back, so the button is clickable again only
            // once it shows the get-code text.
            textView.setEnabled(true);
        }
    }
}

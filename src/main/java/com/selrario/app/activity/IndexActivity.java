/*
 * Login screen supporting phone number plus SMS code, or WeChat/QQ authorization through
 * ShareAuthHelper. Requests go through AccountPresenter2, which reports back through the
 * UserProfileCallback methods. A verification code being sent starts a 60-second countdown. A
 * loaded user is saved and gets a push alias and a login timestamp. The screen then finishes with
 * RESULT_OK, or, when the account has no phone, it first shows a bind-phone popup that finishes on
 * completion. Cancel and back report RESULT_OK only if a stored user exists. Third-party auth
 * results reach the share SDK through onActivityResult.
 */
package com.selrario.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.bean.MineWeb;
import com.selrario.app.bean.UserInfo;
import com.selrario.app.contract.UserProfileCallback;
import com.selrario.app.presenter.AccountPresenter2;
import com.selrario.app.utils.ShareAuthHelper;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;
import com.selrario.app.utils.ToastUtils;
import com.selrario.app.view.BindPhonePopup;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Map;

public class IndexActivity extends BaseActivity implements UserProfileCallback {

    @BindView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @BindView(R.id.et_index_phone)
    EditText etIndexPhone;
    @BindView(R.id.et_index_code)
    EditText etIndexCode;
    @BindView(R.id.tv_index_time)
    TextView tvIndexTime;
    @BindView(R.id.iv_index_wechat)
    ImageView ivIndexWechat;
    @BindView(R.id.iv_index_qq)
    ImageView ivIndexQq;
    @BindView(R.id.iv_index_cancel)
    ImageView ivIndexCancel;
    @BindView(R.id.tv_index_login)
    TextView tvIndexLogin;
    @BindView(R.id.tv_index_deal)
    TextView tvIndexDeal;
    @BindView(R.id.ll_index_login)
    LinearLayout llIndexLogin;

    private BindPhonePopup bindPhonePopup;
    private ShareAuthHelper shareHelper;
    private AccountPresenter2 loginPresenter;
    /**
     * Set only in initViews when the app is not installed. When both are missing, the whole
     * third-party login row is hidden.
     */
    private boolean wechatMissing, qqMissing;

    @Override
    protected void initParams() {
        setContentView(R.layout.activity_index);
    }

    @Override
    protected void initViews() {
        loginPresenter = new AccountPresenter2(context, this);
        shareHelper = new ShareAuthHelper(context);
        if (!ScreenUtils.isWeChatInstalled(context)) {
            //手机没装微信，隐藏微信
            wechatMissing = true;
            ivIndexWechat.setVisibility(View.GONE);
        }
        if (!ScreenUtils.isQQInstalled(context)) {
            //手机没装QQ,隐藏QQ
            qqMissing = true;
            ivIndexQq.setVisibility(View.GONE);
        }
        if (wechatMissing && qqMissing) {
            llIndexLogin.setVisibility(View.GONE);
        } else {
            llIndexLogin.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_index_cancel, R.id.iv_phone_clear, R.id.tv_index_time
            , R.id.tv_index_login, R.id.tv_index_deal, R.id.iv_index_wechat, R.id.iv_index_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_index_cancel:
                // Lets the caller tell an existing login apart from a plain cancel: without a
                // stored user, the result stays at its default.
                if (appHelper.getUserInfo() != null) {
                    setResult(Activity.RESULT_OK);
                }
                finish();
                break;
            case R.id.iv_phone_clear:
                etIndexPhone.setText(null);
                break;
            case R.id.tv_index_time:
                // Focus moves to the code field even when the phone check fails and nothing is
                // sent.
                sendVerificationCode();
                etIndexCode.requestFocus();
                break;
            case R.id.tv_index_login:
                login();
                break;
            case R.id.tv_index_deal:
                loginPresenter.loadMineWeb();
                break;
            case R.id.iv_index_wechat:
                thirdPartyLogin("wechat");
                break;
            case R.id.iv_index_qq:
                thirdPartyLogin("qq");
                break;
        }
    }

    //发送验证码
    private void sendVerificationCode() {
        String phone = etIndexPhone.getText().toString();
        // String.matches needs the whole string to match, so the number must be "1" followed by
        // exactly ten digits: "12345678901" passes, while "1234567890" (10 digits) or
        // "22345678901" fails.
        if (TextUtils.isEmpty(phone) || !phone.matches("[1]\\d{10}")) {
            ToastUtils.show(context, getString(R.string.phone_error));
            return;
        }
        loginPresenter.sendVerifyCode(phone);
    }

    //登录
    private void login() {
        // The keyboard is hidden first, even when a check below rejects the input.
        ScreenUtils.hideKeyboard(this);
        String phone = etIndexPhone.getText().toString();
        String code = etIndexCode.getText().toString();
        // Checks run in order: empty phone, empty code, then format. An empty code is therefore
        // reported before a badly formed phone number.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, getString(R.string.phone_null));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, getString(R.string.code_null));
            return;
        }
        if (!phone.matches("[1]\\d{10}")) {
            ToastUtils.show(context, getString(R.string.phone_error));
            return;
        }
        // The result arrives later through onUserInfoLoaded; nothing here waits on it.
        loginPresenter.login(phone, code);
    }

    //第三方登录
    private void thirdPartyLogin(String platform) {
        // The platform string selects the auth provider. The callback receives the platform back
        // and forwards it to the presenter with the profile fields.
        shareHelper.login(platform, new ShareAuthHelper.AuthCallback() {
            @Override
            public void onAuthResult(String platform, Map<String, String> info) {
                // Keys missing from the auth map come through as null and are passed to loginByOther
                // unchanged.
                String name = info.get("name");
                String avatar = info.get("iconurl");
                String id = info.get("uid");
                loginPresenter.loginByOther(platform, name, avatar, id);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK's auth flow delivers its result through this activity, so without this
        // forwarding the auth callback would never fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onVerifyCodeSent() {
        // Starts only after the server confirms the code was sent: 60 * 1000 = 60000 ms total at
        // 1000 ms ticks, so tvIndexTime updates 60 times.
        loginPresenter.startCodeTimer(60 * 1000, 1000, tvIndexTime);
        ToastUtils.show(context, context.getString(R.string.already_send));
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // The user is saved before the phone check, so the accounts that still need to bind a
        // phone are stored too.
        appHelper.saveUserInfo(userInfo);
        if (!TextUtils.isEmpty(userInfo.getPhone())) {
            // The push alias is set only for accounts that have a phone. Third-party accounts
            // without one get no alias here.
            MiPushClient.setAlias(context, userInfo.getPhone(), null);
        }
        appHelper.putLong2("login_date", System.currentTimeMillis());
        ToastUtils.show(context, getString(R.string.success));

        if (TextUtils.isEmpty(userInfo.getPhone())) {
            bindPhonePopup = new BindPhonePopup(context);
            if (!bindPhonePopup.isShowing()) {
                bindPhonePopup.showAtLocation((View) findViewById(R.id.activity_index), Gravity.BOTTOM, 0, 0);
                // In this branch the screen finishes only through this listener, after the binding
                // popup completes.
                bindPhonePopup.setListener(new BindPhonePopup.FinishListener() {
                    @Override
                    public void onFinished() {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            }
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    //隐私协议
    @Override
    public void onMineWebLoaded(MineWeb mineWeb) {
        // Opens the page the presenter returned, using its share value and URL, with a fixed page
        // title.
        Navigator.openWeb(context,
                "隐私协议",
                mineWeb.getShare(),
                mineWeb.getUrl(), false);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the cancel icon: RESULT_OK only when a user is stored, then the normal back
        // handling.
        if (appHelper.getUserInfo() != null) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }
}

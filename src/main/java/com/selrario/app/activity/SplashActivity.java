/*
 * Launch screen that shows one of two root layouts, resets the launcher badge and decides through
 * AppInitPresenter whether to fetch an api key or check the version. On each resume it calls
 * checkVersion if a stored api key was obtained today; otherwise it flags the first launch of the
 * day and calls loadApiKey. The version result comes back through onMessage, which compares it
 * with the installed version code and posts a delayed message to SplashHandler. The handler opens
 * the guide while the "is_version_for_300" flag is unset and main after that, passing whether an
 * update exists. onDestroy drops pending messages so a closed splash screen never navigates.
 */
package com.selrario.app.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selrario.app.R;
import com.selrario.app.base.BaseActivity;
import com.selrario.app.base.WeakReferenceHandler;
import com.selrario.app.contract.MessageCallback;
import com.selrario.app.dialog.MessageDialog;
import com.selrario.app.presenter.AppInitPresenter;
import com.selrario.app.utils.DateUtils;
import com.selrario.app.utils.Navigator;
import com.selrario.app.utils.ScreenUtils;

public class SplashActivity extends BaseActivity implements MessageCallback {

    private AppInitPresenter presenter;
    private SplashHandler handler = new SplashHandler(this);

    @BindView(R.id.rl_yuandan)
    RelativeLayout rlYuandan;
    @BindView(R.id.rl_splash)
    RelativeLayout rlSplash;

    @Override
    protected void initParams() {

        setContentView(R.layout.activity_splash);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);    //全屏

        // Exactly one of the two root layouts stays visible, chosen by whether the current date
        // falls inside a fixed range.
        boolean time = DateUtils.isNowBetween("2019-01-24", "2019-02-20");

        if (time) {
            rlYuandan.setVisibility(View.VISIBLE);
            rlSplash.setVisibility(View.GONE);
        }else {
            rlYuandan.setVisibility(View.GONE);
            rlSplash.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {

        // Resets the launcher icon's badge count to zero at startup.
        setBadgeNumber(context, 0);

        presenter = new AppInitPresenter(context, this, appHelper);
    }

    @Override
    public void onResume() {
        super.onResume();

        String apiKey = appHelper.getString("apiKey", (String) null);
        // Both conditions must hold: a non-empty key and a stored api_date equal to today's
        // string; a key from an earlier day forces a reload.
        if (!TextUtils.isEmpty(apiKey) && TextUtils.equals(appHelper.getString("api_date", (String) null),
                DateUtils.getToday())) {
            presenter.checkVersion();
        } else {
            // The first-launch-of-the-day flag is set before the key reload starts.
            appHelper.putBoolean2("is_first_today", true);
            presenter.loadApiKey();
        }
    }

    @Override
    public void onMessage(String versionCodeLatest) {

        // The value is stored before parsing, so it is saved even if the parse below throws.
        appHelper.putString2("versionCodeLatest", versionCodeLatest);

        int version = ScreenUtils.getVersionCode(context);
        Message message = new Message();
        // Example: latest "12" against installed 11 gives obj true (update available), while an
        // equal or lower value gives false; a non-numeric string throws NumberFormatException, and
        // no message is posted.
        if (Integer.parseInt(versionCodeLatest) > version) {
            message.obj = true;
        }else {
            message.obj = false;
        }
        message.what = 1;
        // The two-second delay keeps the splash visible before navigation; what 1 is the only code
        // the handler acts on.
        handler.sendMessageDelayed(message,2000);

    }

    @Override
    public void initStatusBar() {

        // The dialog offers a retry that dismisses it and calls checkVersion again.
        MessageDialog dialog = new MessageDialog(context);
        dialog.show("网络异常，请重试", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                presenter.checkVersion();
            }
        });

    }

    private void startMain(boolean isUpdate) {
        Navigator.startMainActivity(context, isUpdate);
        // Finishing keeps the splash screen out of the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes all pending messages, so the delayed navigation cannot fire after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置桌面图标角标数，失败时忽略
     */
    public void setBadgeNumber(Context context, int badgeCount) {
        // Any exception, such as no launcher provider matching the URI, is swallowed so that
        // startup continues.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", "com.selrario.app");
            bundle.putString("class", "com.selrario.app.activity.SplashActivity");
            bundle.putInt("badgenumber", badgeCount);
            context.getApplicationContext().getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bundle);
        } catch (Exception e) {
        }
    }

    /**
     * Handles the delayed message from onMessage; msg.obj carries whether a newer version
     * exists.
     */
    private class SplashHandler extends WeakReferenceHandler<SplashActivity> {

        protected SplashHandler(SplashActivity activity) {
            super(activity);
        }

        @Override
        public void processMessage(Message msg, SplashActivity activity) {

            // The flag is false on the first run, which leads to the guide; once it is true, later
            // runs go straight to main.
            boolean isversionFor300 = activity.appHelper.getBoolean("is_version_for_300", false);

            if (msg.what == 1) {
                if (!isversionFor300) {
                    // The flag is written before navigating, so the guide appears only once.
                    appHelper.putBoolean2("is_version_for_300", true);
                    Navigator.openGuide(activity, (Boolean) msg.obj);
                    finish();
                }else {
                    // obj is the Boolean posted by onMessage and tells main whether an update
                    // exists.
                    startMain((boolean) msg.obj);
                }
            }
        }
    }
}
